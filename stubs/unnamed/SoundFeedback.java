// Stand-in: the click-sound interface of compose-ui's Android view that ViewSoundPlayer implements (not public).
package unnamed;

public interface SoundFeedback {
    void perform();
}
