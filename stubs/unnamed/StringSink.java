// Stand-in: the receiver of SettingsAction tag 0 (a bound reference to accept(String)); its owner is not in the tree.
package unnamed;

public interface StringSink {
    void accept(String value);
}
