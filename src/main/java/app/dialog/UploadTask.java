package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

import client.RequestExecutor;
import database.UploadBatch;
import fenralix.app.namesticker.NameSticker;
import fenralix.app.photoprint.id.PhotoImage;
import listener.UploadAsyncTaskHandler;
import model.ImageProduct;
import model.PageData;
import model.PageProduct;
import model.PrintInfo;
import model.PrintItem;
import transport.ServerRequest;
import transport.ServerResponse;

/**
 * Uploads the dialog's cart: checks every product's files, asks the server for an upload key, then
 * sends each order's files and its order sheet. The result is a UploadAsyncTaskHandler kind.
 */
public class UploadTask extends AsyncTask<Void, Void, Integer> {
    public static final String UPLOAD_URL = "https://upload.printshop.example/api/upload.class.asp?";
    public final UploadDialog dialog;
    public final UploadAsyncTaskHandler handler;
    public boolean finished;
    public float doneSteps;

    public UploadTask(UploadDialog dialog, UploadAsyncTaskHandler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        UploadBatch batch = new UploadBatch(dialog.context);
        String userId = dialog.localStore.userId;
        try {
            UploadDialog.resetProgressSteps(dialog);
            if (!UploadDialog.runVerifyItems(dialog, batch))
                return 1;
            dialog.cart.setStatus(dialog.context, 1);
            RequestExecutor client = new RequestExecutor();
            ServerResponse response = send(client, "mode=key&user_id=" + URLEncoder.encode(userId, "UTF-8"), new byte[0]);
            if (response == null)
                return 3;
            UploadDialog.setUploadKey(dialog, new JSONObject(response.body).getString("key"));
            for (int index = 0; index < dialog.cart.items.size(); index++) {
                UploadDialog.setCurrentIndex(dialog, index);
                PrintInfo item = dialog.cart.items.get(index);
                step(4);
                String query = "mode=file&key=" + dialog.uploadKey + "&idx=" + item.idx + "&name=";
                // Each name starts with the file's place, so two photos of one name don't overwrite each other.
                int number = 0;
                for (String path : files(item, batch)) {
                    byte[] data;
                    try {
                        data = read(path);
                    } catch (IOException e) {
                        UploadDialog.reportError(dialog, item.jobAction, "app_resource_check", userId,
                                String.valueOf(item.idx), e.toString(), path);
                        return 3;
                    }
                    step(1);
                    String name = ++number + "_" + UploadDialog.replaceHeicExtension(new File(path).getName());
                    if (send(client, query + URLEncoder.encode(name, "UTF-8"), data) == null)
                        return 3;
                    dialog.lastUploadName = name;
                    step(1);
                }
                if (send(client, query + "order.txt", orderSheet(item).getBytes("UTF-8")) == null)
                    return 3;
                step(1);
            }
            dialog.cart.setStatus(dialog.context, 2);
            return 2;
        } catch (Exception e) {
            // Unreachable server after the retries, or an answer that is not the expected JSON
            PrintInfo item = dialog.cart.items.get(dialog.currentIndex);
            UploadDialog.reportError(dialog, item.jobAction, "upload", userId, String.valueOf(item.idx), e.toString(),
                    dialog.lastUploadName);
            return 3;
        } finally {
            batch.close();
            finished = true;
        }
    }

    /** null when the server refused: the task is then cancelled and the cart rows are back at 0. */
    public ServerResponse send(RequestExecutor client, String query, byte[] body) throws IOException {
        ServerRequest request = new ServerRequest(UPLOAD_URL + query, body);
        while (true) {
            try {
                return dialog.executeUpload(client, request);
            } catch (IOException e) {
                // timeouts and lost connections are tried again
                if (++dialog.retryCount > 2)
                    throw e;
            }
        }
    }

    public void step(int units) {
        doneSteps += units;
        UploadDialog.setProgressPercent(dialog, Math.min(100f, doneSteps * 100f / UploadDialog.getProgressSteps(dialog)));
        publishProgress();
    }

    /** The original files of an order: the photos of a print job, or the photos placed in a product's design. */
    public static ArrayList<String> files(PrintInfo item, UploadBatch batch) {
        ArrayList<String> paths = new ArrayList<>();
        if (item.jobAction == 0 || item.jobAction == 37 || item.jobAction == 38) {
            for (PrintItem photo : item.items)
                paths.add(photo.path);
            return paths;
        }
        Object design = batch.load(item.idx);
        ArrayList<Object> parts = new ArrayList<>();
        if (design instanceof PageProduct)
            parts.addAll(((PageProduct<?>) design).pages);
        else if (design instanceof NameSticker)
            parts.addAll(((NameSticker) design).items);
        else if (design instanceof ImageProduct)
            parts.addAll(((ImageProduct) design).images);
        else if (design instanceof Collection)
            parts.addAll((Collection<?>) design);
        else
            parts.add(design);
        for (Object part : parts) {
            if (part instanceof PageData) {
                for (PhotoImage image : ((PageData) part).images)
                    paths.add(image.path);
            } else if (part instanceof PhotoImage) {
                paths.add(((PhotoImage) part).path);
            }
        }
        return paths;
    }

    /** The file's bytes; a HEIC/HEIF original is sent as a JPEG with its EXIF. */
    public byte[] read(String path) throws IOException {
        String name = new File(path).getName();
        if (!name.equals(UploadDialog.replaceHeicExtension(name))) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null)
                throw new IOException("cannot decode " + path);
            File jpeg = new File(dialog.context.getCacheDir(), UploadDialog.replaceHeicExtension(name));
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            UploadDialog.copyExif(path, jpeg.getPath());
            path = jpeg.getPath();
        }
        return Files.readAllBytes(new File(path).toPath());
    }

    /**
     * One line for the order, then a line per photo: file (numbered as uploaded), count, size, paper, border, finish,
     * date stamp, print type, brightness correction, and the crop box's left, top, right and bottom in the photo's pixels.
     */
    public static String orderSheet(PrintInfo item) {
        StringBuilder sheet = new StringBuilder(item.name + "\t" + item.jobAction + "\t" + item.quantity + "\n");
        int number = 0;
        for (PrintItem photo : item.items) {
            sheet.append(++number + "_" + UploadDialog.replaceHeicExtension(new File(photo.path).getName())).append('\t').append(photo.count)
                    .append('\t').append(photo.sizeIndex).append('\t').append(photo.paper).append('\t').append(photo.border)
                    .append('\t').append(photo.finish).append('\t').append(photo.showDate).append('\t').append(photo.printType)
                    .append('\t').append(photo.enhance).append('\t').append(Math.round(photo.cropLeft)).append('\t')
                    .append(Math.round(photo.cropTop)).append('\t').append(Math.round(photo.cropRight)).append('\t')
                    .append(Math.round(photo.cropBottom)).append('\n');
        }
        return sheet.toString();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        handler.handle(0);
    }

    @Override
    protected void onPostExecute(Integer result) {
        handler.handle(result);
    }

    @Override
    protected void onCancelled(Integer result) {
        handler.handle(3);
    }
}
