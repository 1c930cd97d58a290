/*
 * Dialog button listener whose click does nothing, leaving any dismissal to the dialog itself.
 */
package app.diary;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
