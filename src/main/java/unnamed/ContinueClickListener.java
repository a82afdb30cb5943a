package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ContinueClickListener implements DialogInterface.OnClickListener {
    public final RetryRequestAction action;
    public final ArrayList<String> refused;

    public ContinueClickListener(RetryRequestAction action, ArrayList<String> refused) {
        this.action = action;
        this.refused = refused;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        action.run(refused);
    }
}
