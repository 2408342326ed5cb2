/*
 * Shows one image of a list at a time, with a warning line for that image, and loads it through
 * the shared Universal Image Loader instance. The caller fills imagePaths, the parallel
 * warningCodes, and the flags and size fields before show(). onCreate builds the loading options,
 * sets up the buttons and shows the entry at index. Each showCurrent call displays
 * imagePaths[index], sets the warning text from warningCodes[index] and then advances index.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import fenralix.app.R;

public final class ImagePreviewDialog extends Dialog {
     public final Context context;
    public boolean showExtra = false;
    public final ArrayList imagePaths = new ArrayList();
    /**
     * Must hold one non-null code per image path, because showCurrent switches on the code at the
     * same index.
     */
    public final ArrayList warningCodes = new ArrayList();
    public boolean isLocal = false;
    public final ImageLoader imageLoader;
    public DisplayImageOptions imageOptions;
    public boolean skipEnabled = false;
    public boolean loaded = false;
    public int index = 0;
    /**
     * Used only in the "LOW" warning text, as the resolution threshold shown to the user.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;

    public ImagePreviewDialog(Context context) {
        super(context);
        this.imageLoader = ImageLoader.getInstance();
        this.context = context;
    }

    // 현재 인덱스의 이미지 표시
    public final void showCurrent() {
        String imagePath = (String) imagePaths.get(this.index);
        try {
            if (isLocal) {
                imageLoader.displayImage(imagePath,
                        (ImageView) findViewById(R.id.img_preview), imageOptions);
            } else {
                imageLoader.displayImage("file://" + imagePath,
                        (ImageView) findViewById(R.id.img_preview), imageOptions);
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory failure is only logged; the warning text and index still advance.
            e.printStackTrace();
        }

        // 해상도/용량 경고 코드별 문구 변경
        switch ((String) this.warningCodes.get(this.index)) {
            // Codes other than these four leave the warning text as the previous image set it.
            case "LOW":
                ((TextView) findViewById(R.id.text_warning)).setText(
                        "(해상도 " + this.imageWidth + "x"
                                + this.imageHeight + " 기준 이하)");
                break;
            case "HIGH":
                ((TextView) findViewById(R.id.text_warning)).setText(
                        "(해상도 13000x13000 초과)");
                break;
            case "PNG":
                ((TextView) findViewById(R.id.text_warning)).setText(
                        "(gif 등 그 외 파일 불가)");
                break;
            case "SIZE":
                ((TextView) findViewById(R.id.text_warning)).setText(
                        "(용량 30MB 초과)");
                break;
        }

        // After the increment, index names the next image, so the caller must keep it below
        // imagePaths.size() before each call.
        this.index++;
    }

    // 다이얼로그 생성
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_image_preview);
        setCanceledOnTouchOutside(false);

        // 이미지 로딩 옵션 설정
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.showImageOnLoading(R.drawable.img_loading);
        options.showImageForEmptyUri(R.drawable.img_empty);
        options.showImageOnFail(R.drawable.img_empty);
        // Caches in memory and on disk and applies EXIF orientation. The built options must exist
        // before showCurrent runs.
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.considerExifParams(true);
        this.imageOptions = options.build();

        // 부가 설명 표시 여부
        if (this.showExtra) {
            // With showExtra, the navigation buttons are hidden and the extra text is shown
            // instead.
            findViewById(R.id.btn_back).setVisibility(View.GONE);
            findViewById(R.id.btn_next).setVisibility(View.GONE);
            findViewById(R.id.text_extra).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.text_extra).setVisibility(View.GONE);
        }

        // 버튼별 클릭 처리 등록
        findViewById(R.id.text_extra).setOnClickListener(new PreviewClickListener(this, 0));
        findViewById(R.id.btn_preview_close).setOnClickListener(new PreviewClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new PreviewClickListener(this, 2));
        findViewById(R.id.btn_next).setOnClickListener(new PreviewClickListener(this, 3));
        // Shows the entry at the starting index and leaves index one past it.
        showCurrent();
    }
}
