/*
 * Handler callback that turns an upload failure message into the text of the upload dialog's
 * loading label and marks the dialog as failed. The message's what picks the text: 0 appends the
 * first element of a String array in obj, 1 gives the no-network text, and any other value gives
 * the server-unreachable text.
 */
package callback;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import app.dialog.UploadDialog;
import fenralix.app.R;

/** Shows the upload errors: what 0 a reported error ({report, basketNo}), 1 no network, 2 server unreachable. */
public class DialogMessageCallback implements Handler.Callback {
    public final UploadDialog dialog;
    public final int kind;

    public DialogMessageCallback(UploadDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // For what 0, obj must be a non-empty String[], or the cast or the index throws.
                dialog.message = "업로드 중 오류가 발생하였습니다.\n" + ((String[]) msg.obj)[0];
                break;
            case 1:
                dialog.message = "네트워크에 연결되어 있지 않습니다.\n연결 상태를 확인해 주세요.";
                break;
            default:
                dialog.message = "서버와 통신할 수 없습니다.\n잠시 후 다시 시도해 주세요.";
                break;
        }
        // Set for every what.
        dialog.uploadFailed = true;
        ((TextView) dialog.findViewById(R.id.tv_loading)).setText(dialog.message);
        // Returning true reports the message as handled.
        return true;
    }
}
