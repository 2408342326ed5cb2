package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Asks whether to check the photos for cut faces before ordering. DialogActionListener sets
 * accepted (check), or retry (turn the check off); neither means go on without checking.
 */
public final class FaceCheckDialog extends Dialog {
    public boolean accepted;
    public boolean retry;
    public ProgressBar progressBar;

    public FaceCheckDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_face_check);
        this.progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.buttonCancel).setOnClickListener(new DialogActionListener(this, 0));
        findViewById(R.id.buttonOk).setOnClickListener(new DialogActionListener(this, 1));
        findViewById(R.id.buttonRetry).setOnClickListener(new DialogActionListener(this, 2));
    }

    public void setProgress(int progress) {
        if (this.progressBar != null) {
            this.progressBar.setProgress(progress);
        }
    }
}
