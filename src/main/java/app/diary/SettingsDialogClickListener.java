/*
 * Dialog click listener that builds a system settings intent aimed at this app's package. Mode 0
 * creates an application-details settings intent and hands it to a0 on the host's source. Any
 * other mode creates an exact-alarm request intent and passes it to a on the host's cachedBundle.
 */
package app.diary;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import app.articles.ReminderStore;
import o0.o_2;
import o0.v_2;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReminderStore host;

    public SettingsDialogClickListener(ReminderStore host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                ReminderStore host = this.host;
                // The data URI has the form package:<name>, with the name taken from
                // getPackageName() on what W() returns.
                intent.setData(Uri.parse("package:" + ((v_2) host.source).W().getPackageName()));
                ((v_2) host.source).a0(intent);
                return;
            default:
                ReminderStore host2 = this.host;
                ((o_2) host2.cachedBundle).a(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + ((v_2) host2.source).W().getPackageName())));
                return;
        }
    }
}
