package fenralix.app.photoprint.advanced;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.SimpleResultDialog;
import fenralix.app.R;
import fenralix.app.newphotoframe.FrameLoadTask;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.PhotoItem;
import fenralix.app.photoprint.PrintSettingActivity;
import fenralix.app.photoprint.careful.CarefulPrintSettingActivity;
import image.BitmapLoader;
import model.CartItem;
import model.PhotoCart;
import model.PrintInfo;
import model.PrintItem;
import util.PrintUtils;

/**
 * Photo selection, where each print flow starts (kind 0 사진인화, 1 고급인화, 2 꼼꼼인화): the photos of
 * the pictures folder by album (folder). Done checks the tapped photos one by one (FrameLoadTask
 * 23), then opens the flow's settings screen with the job; with addPhoto (request 30) it returns
 * the photos, at PRINT_SIZE, as the PRINT_INFO of the result instead.
 */
public class AdvancedPrintPhotoSelectActivity extends BasePrintActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public boolean applyToAll;
    public String currentAlbum;
    public int pendingCount;
    public int selectedOption;

    /** Every photo of the pictures folder; a photo's id is its index here. */
    public final ArrayList<PhotoItem> photos = new ArrayList<>();
    public final ArrayList<String> albums = new ArrayList<>();
    /** The photos of currentAlbum, as the grid shows them. */
    public final ArrayList<PhotoItem> shown = new ArrayList<>();
    /** The tapped photos, in tap order. */
    public final ArrayList<PhotoItem> chosen = new ArrayList<>();
    public final PhotoAdapter adapter = new PhotoAdapter();
    public boolean addPhoto;
    public boolean fromCart;
    public int sizeIndex;
    /** Built from PhotoCart when the check ends. */
    public PrintInfo job;

    public AdvancedPrintPhotoSelectActivity() {
        this(1);
    }

    public AdvancedPrintPhotoSelectActivity(int kind) {
        super(kind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_select);
        addPhoto = getIntent().getBooleanExtra("addPhoto", false);
        fromCart = getIntent().getBooleanExtra("fromcart", false);
        sizeIndex = getIntent().getIntExtra("PRINT_SIZE", PrintUtils.defaultSizeIndex);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        GridView grid = (GridView) findViewById(R.id.photo_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        applyOption(0);
    }

    /** Each folder with photos is an album, named after the folder. */
    public void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // The folder's own photos first, then its folders
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? 1 : -1) : a.compareTo(b));
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                if (!albums.contains(dir.getName())) {
                    albums.add(dir.getName());
                }
                PhotoItem photo = new PhotoItem();
                photo.id = photos.size();
                photo.path = file.getPath();
                photo.album = dir.getName();
                photos.add(photo);
            }
        }
    }

    /** Shows the album picked in the album list (ItemRemoveClickListener kind 1). */
    public void applyOption(int option) {
        currentAlbum = option < albums.size() ? albums.get(option) : null;
        shown.clear();
        for (PhotoItem photo : photos) {
            if (photo.album.equals(currentAlbum)) {
                shown.add(photo);
            }
        }
        ((TextView) findViewById(R.id.btn_album)).setText(currentAlbum == null ? "사진이 없습니다." : currentAlbum + " (" + shown.size() + ") ▼");
        updateViews();
    }

    public void updateViews() {
        ((TextView) findViewById(R.id.text_select_count)).setText(chosen.size() + "장 선택");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoItem photo = shown.get(position);
        if (!chosen.remove(photo)) {
            chosen.add(photo);
        }
        updateViews();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_album) {
            new AlertDialog.Builder(this).setTitle("앨범 선택")
                    .setItems(albums.toArray(new String[0]), new ItemRemoveClickListener(this, 1)).show();
        } else if (chosen.isEmpty()) {
            showInfoMessage("인화할 사진을 선택해 주십시오.");
        } else {
            PhotoCart.items.clear();
            applyToAll = false;
            pendingCount = chosen.size();
            new FrameLoadTask(this, 23).execute(new Void[0]);
        }
    }

    /** The check has ended: the job of the photos in PhotoCart, to be confirmed. */
    public void onCheckDone() {
        if (PhotoCart.items.isEmpty()) {
            showInfoMessage("인화할 사진을 선택해 주십시오.");
            return;
        }
        job = new PrintInfo();
        for (CartItem cartItem : PhotoCart.items) {
            PhotoItem photo = photos.get((int) cartItem.photoId);
            PrintItem item = new PrintItem();
            item.path = photo.path;
            item.width = photo.width;
            item.height = photo.height;
            item.takenDate = takenDate(photo.path);
            item.sizeIndex = sizeIndex;
            item.ratioWidth = PrintUtils.getRatioWidth(sizeIndex);
            item.ratioHeight = PrintUtils.getRatioHeight(sizeIndex);
            BitmapLoader.refresh(item);
            job.items.add(item);
        }
        // Set now: PrintDismissListener kind 3 finishes the screen before onSelectionDone.
        if (addPhoto) {
            setResult(RESULT_OK, new Intent().putExtra("PRINT_INFO", job));
        }
        SimpleResultDialog dialog = new SimpleResultDialog(this, String.format("선택하신 사진 %d장을\n%s하시겠습니까?", job.items.size(), addPhoto ? "추가" : "인화"));
        dialog.setOnDismissListener(new PrintDismissListener(this, 3));
        dialog.show();
    }

    /** The taken date from the photo's EXIF as "yyyy.MM.dd"; null without one. */
    public static String takenDate(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (date == null) {
                date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            }
            return date == null || date.length() < 10 ? null : date.substring(0, 10).replace(':', '.');
        } catch (Exception e) {
            return null;
        }
    }

    /** Confirmed: the job goes to the flow's settings screen (addPhoto has its result already). */
    public void onSelectionDone() {
        if (addPhoto) {
            return;
        }
        job.jobAction = kind == 1 ? 37 : kind == 2 ? 38 : 0;
        Intent intent = new Intent(this, kind == 1 ? AdvancedPrintSettingActivity.class : kind == 2 ? CarefulPrintSettingActivity.class : PrintSettingActivity.class);
        intent.putExtra("PRINT_INFO", job);
        intent.putExtra("fromcart", fromCart);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** Thumbnails of the shown photos; a chosen one is framed. */
    public class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return shown.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                int size = (int) (110 * parent.getResources().getDisplayMetrics().density);
                cell = new ImageView(parent.getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setPadding(8, 8, 8, 8);
            }
            PrintItem item = new PrintItem();
            item.path = shown.get(position).path;
            item.printType = 2;
            cell.setImageBitmap(BitmapLoader.loadPreview(AdvancedPrintPhotoSelectActivity.this, item));
            cell.setBackgroundColor(chosen.contains(shown.get(position)) ? 0xFFE0457B : 0xFFEEEEEE);
            return cell;
        }
    }
}
