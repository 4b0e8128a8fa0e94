/*
 * Wraps an InputConnection and changes two calls according to the variant chosen by the
 * constructor. A wrapper built from another ContentInputConnection and a session (variant 0)
 * handles commitContent: it requests URI read permission when the grant flag is set, then forwards
 * the call. A wrapper built from a plain connection (variant 1) rejects commitContent and claims
 * every private command without forwarding it.
 */
package unnamed;

import android.content.ClipData;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import androidx.compose.foundation.text.input.internal.TextInputSession;

public final class ContentInputConnection extends InputConnectionWrapper {
    /**
     * Set only by the constructors (1 for the plain wrapper, 0 for the session wrapper); both
     * overridden methods switch on it.
     */
    public final byte variant;

    /**
     * Builds the variant that rejects content and swallows private commands; mutable is passed
     * straight to InputConnectionWrapper.
     */
    public ContentInputConnection(InputConnection inputConnection, boolean mutable) {
        super(inputConnection, mutable);
        this.variant = 1;
    }

    /**
     * Builds the content-handling variant as a non-mutable wrapper, so its target connection
     * cannot be replaced later.
     */
    public ContentInputConnection(ContentInputConnection inputConnection, TextInputSession session) {
        super(inputConnection, false);
        this.variant = 0;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentInfoHolder transform;
        Bundle bundle2;
        Bundle bundle3;
        switch (this.variant) {
            case 0:
                if (inputContentInfo == null) {
                    transform = null;
                } else {
                    transform = new ContentInfoHolder(new ContentInfoHolder(inputContentInfo, (byte) 22), (byte) 23);
                }
                // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; only then is
                // permission for the content URI requested.
                if ((i & 1) != 0) {
                    try {
                        ((InputContentInfo) ((ContentInfoHolder) transform.wrapped).wrapped).requestPermission();
                    } catch (Exception e) {
                        e.toString();
                        // If the permission request throws, the call is still forwarded unchanged,
                        // leaving the outcome to the wrapped connection.
                        return super.commitContent(inputContentInfo, i, bundle);
                    }
                    InputContentInfo inputContentInfo2 = (InputContentInfo) ((ContentInfoHolder) transform.wrapped).wrapped;
                    if (bundle == null) {
                        bundle3 = new Bundle();
                    } else {
                        // Copies the caller's extras instead of adding to them, so the Bundle
                        // passed in stays unchanged.
                        bundle3 = new Bundle(bundle);
                    }
                    bundle3.putParcelable("EXTRA_INPUT_CONTENT_INFO", inputContentInfo2);
                    bundle2 = bundle3;
                } else {
                    bundle2 = bundle;
                }
                new ClipData(((InputContentInfo) ((ContentInfoHolder) transform.wrapped).wrapped).getDescription(), new ClipData.Item(((InputContentInfo) ((ContentInfoHolder) transform.wrapped).wrapped).getContentUri()));
                ((InputContentInfo) ((ContentInfoHolder) transform.wrapped).wrapped).getDescription();
                ((InputContentInfo) ((ContentInfoHolder) transform.wrapped).wrapped).getLinkUri();
                if (bundle2 == null) {
                    Bundle emptyBundle = Bundle.EMPTY;
                }
                // Forwards the original content, flags and extras to the wrapped connection and
                // returns its answer.
                return super.commitContent(inputContentInfo, i, bundle);
            default:
                // Variant 1 reports the content as not accepted without consulting the wrapped
                // connection.
                return false;
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean performPrivateCommand(String str, Bundle bundle) {
        switch (this.variant) {
            case 1:
                // Claims every private command as handled and never passes it on.
                return true;
            default:
                return super.performPrivateCommand(str, bundle);
        }
    }
}
