// Stand-in: the autofill manager contract AutofillBinding implements (the library's AutofillManager of the build the
// first commit came from); AutofillBinding defines none of its members and nothing calls one.
package unnamed;

public interface AutofillContract {
}
