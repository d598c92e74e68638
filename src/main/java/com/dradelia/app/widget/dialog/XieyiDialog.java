/*
 * Dialog that forwards its four buttons to a ClockResult: the two links as onLookxieyi with 1 or
 * 2, then onNo and onYes.
 */
package com.dradelia.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dradelia.app.R;

public class XieyiDialog extends Dialog {

    public interface ClockResult {
        void onNo();

        void onYes();

        void onLookxieyi(int type);
    }

    public XieyiDialog(Context context, ClockResult clockResult) {
        super(context);
        setContentView(R.layout.dialog_xieyi);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_xieyi_user).setOnClickListener(v -> clockResult.onLookxieyi(1));
        findViewById(R.id.tv_xieyi_privacy).setOnClickListener(v -> clockResult.onLookxieyi(2));
        findViewById(R.id.btn_xieyi_no).setOnClickListener(v -> clockResult.onNo());
        // onNo leaves the dialog showing; only yes dismisses first, so onYes runs with the dialog
        // already closed.
        findViewById(R.id.btn_xieyi_yes).setOnClickListener(v -> {
            dismiss();
            clockResult.onYes();
        });
    }
}
