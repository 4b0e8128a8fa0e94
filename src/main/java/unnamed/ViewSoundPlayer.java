/*
 * Plays sound effect 0 on the view as feedback and ignores a DeadObjectException if the call
 * fails.
 */
package unnamed;

import android.os.DeadObjectException;
import android.view.View;

public final class ViewSoundPlayer implements SoundFeedback
{
    public final View view;

    public ViewSoundPlayer(final View view) {
        this.view = view;
    }

    @Override
    public final void perform()
    {
        try {
            // never runs; lets the checked exception be caught below
            if (false) {
                throw (DeadObjectException) null;
            }
            // Only DeadObjectException is caught, and it is discarded, so that failure never
            // reaches the caller.
            this.view.playSoundEffect(0);
        }
        catch (DeadObjectException ex) {}
    }
}
