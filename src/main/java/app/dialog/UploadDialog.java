/*
 * Shows a full-screen progress dialog that starts an upload task as soon as it is created, and
 * holds the checks and helpers that support the upload of the cart's products. verifyItems walks
 * every cart item in order and checks that each product's source photos, pages and template files
 * are still present. On the first gap it fills errorTitle and errorDetail and returns false;
 * otherwise it leaves the total step count in progressSteps. executeUpload wraps each server
 * request: when a request yields no response it cancels the task and resets every cart row's
 * status in the local database, while reportError sends failure details to the server's error
 * endpoint and passes a summary to the dialog's Handler. The static accessors read and set the
 * dialog's progress, index and key fields, and copyExif, replaceHeicExtension and hasText are
 * stand-alone helpers.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import aluminumframe.AluminumFrame;
import builder.PhotoPackBuilder;
import callback.DialogMessageCallback;
import client.RequestExecutor;
import database.PhotoDatabaseHelper;
import database.PhotoPackSizeCatalog;
import database.UploadBatch;
import download.HttpUtil;
import errors.ConnectionException;
import files.FileUtil;
import form.FormField;
import largeprint.LargePrint;
import listener.UploadAsyncTaskHandler;
import mask.Mask;
import model.Cart;
import model.CaseBrand;
import model.CaseImage;
import model.CaseModel;
import model.FrameImage;
import model.FrameInfo;
import model.MetalFrame;
import model.MiniBanner;
import model.MugCup;
import model.PageData;
import model.PaperSize;
import model.PhotoButton;
import model.PhotoPackItem;
import model.PhotoPackSize;
import model.PhotoPrint;
import model.PrintInfo;
import model.PrintItem;
import model.SplitFrame;
import model.Tumbler;
import model.UploadSession;
import paths.PathUtil;
import fenralix.app.R;
import fenralix.app.canvas.CanvasFrame;
import fenralix.app.dicabook.DicaBook;
import fenralix.app.dicabook.DicaPage;
import fenralix.app.dicabook.DicaTemplate;
import fenralix.app.fourcut.FourCut;
import fenralix.app.instagrambook.InstagramBook;
import fenralix.app.instagrambook.InstagramPage;
import fenralix.app.kidsgom.KidsBook;
import fenralix.app.longsticker.LongSticker;
import fenralix.app.namesticker.NameSticker;
import fenralix.app.namesticker.NameStickerItem;
import fenralix.app.newcalendar.CalendarPage;
import fenralix.app.newcalendar.CalendarProduct;
import fenralix.app.newcalendar.CalendarTemplate;
import fenralix.app.newphotobook.PageTemplate;
import fenralix.app.newphotobook.PhotoBook;
import fenralix.app.newphotoframe.PhotoFrame;
import fenralix.app.output.OutputProduct;
import fenralix.app.photocard.PhotoCard;
import fenralix.app.photopack.PhotoPack;
import fenralix.app.photoprint.id.PhotoImage;
import fenralix.app.sticker.StickerProduct;
import fenralix.app.transparentphotocard.TransparentPhotoCard;
import transport.ServerRequest;
import transport.ServerResponse;
import util.DateOptions;
import util.NetworkUtil;
import util.PrintUtils;
import woodframe.WoodFrame;

// 서버로 데이터(원본) 업로드
public final class UploadDialog extends Dialog {
    public static String defaultText = "";
    /**
     * The context passed to the constructor; it is used for network setup, shared preferences, the
     * photo database and product lookups.
     */
    public final Context context;

    /**
     * Set to an empty string by the constructor and never reassigned; reportError sends it both as
     * order_no in the URL and as a form field.
     */
    public final String orderNo;
    public LocalStore localStore;
    /**
     * Starts empty and is changed through setUploadKey.
     */
    public String uploadKey;
    public String lastUploadName;

    public final Handler handler;
    /**
     * Total progress units for the whole cart, summed by verifyItems and cleared by
     * resetProgressSteps; for example, a cart holding one 10-photo print order gives 4 + 10 + 10 =
     * 24 units.
     */
    public float progressSteps;
    /**
     * Read and written through the static getProgressPercent and setProgressPercent accessors.
     */
    public float progressPercent;
    public View loadingView;
    public ProgressBar progressBar;

    // 장바구니
    public Cart cart;

    /**
     * Changed through setCurrentIndex.
     */
    public int currentIndex;
    /**
     * verifyItems points this at each cart item in turn, so after a false return it holds the item
     * that failed, and after a true return it holds the last item in the cart.
     */
    public PrintInfo currentItem;

    /**
     * itemName and itemId are refreshed from currentItem on every pass of the verifyItems loop,
     * with itemId holding the item's idx as text.
     */
    public String itemName = "";
    public String itemId = "";

    public UploadCallback callback;

    public StatusListener statusListener;

    /**
     * Null until startUpload runs; each call to startUpload replaces it with a new task, and
     * cancelUpload and reportError act on whichever task is current.
     */
    public UploadTask uploadTask;
    public boolean uploadDone = false;
    public boolean uploadFailed = false;

    public String message = "";

    /**
     * The dialog is closed first and the running task is cancelled afterwards, so closing the
     * dialog by any route also stops the upload.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        cancelUpload();
    }

    /**
     * Does nothing when no task has been started or when it is already cancelled; cancel(true)
     * also allows the task's worker thread to be interrupted.
     */
    public final void cancelUpload() {
        if (this.uploadTask != null && !this.uploadTask.isCancelled())
            this.uploadTask.cancel(true);
    }

    // 파일이 존재하는지 체크
    public final boolean verifyItems(UploadBatch uploadBatch) {
        // Checks every cart item before upload, and on each pass it adds 4 base units to
        // progressSteps before the product-specific check runs. It returns false on the first
        // failure, with errorTitle naming the product and errorDetail giving the reason. It
        // returns true only when every item passes. Job action codes that have no case below get
        // only the 4 base units.
        for (int itemIndex = 0; itemIndex < cart.items.size(); itemIndex++) {
            // 3 + 1 units are added per cart item whatever its type; a cart of three items
            // therefore starts from 12 units before any page or photo counts are added.
            progressSteps = progressSteps + 3 + 1;
            this.currentItem = cart.items.get(itemIndex);
            this.itemName = this.currentItem.name;
            this.itemId = String.valueOf(this.currentItem.idx);

            PrintInfo item = this.currentItem;

            // The job action code selects the product kind; reportError maps the same codes to
            // product names.
            int jobAction = item.jobAction;
            switch (jobAction) {
                // Codes 0 and 38 share the print check: every PrintItem path must point to an
                // available file. The first missing file closes uploadBatch and fails the method.
                case 0:
                case 38:
                    for (int index = 0; index < item.items.size(); index++) {
                        PrintItem entry = item.items.get(index);
                        File file = new File(entry.path);

                        if (!FileUtil.isFileAvailable(file)) {
                            uploadBatch.close();

                            this.errorTitle = "사진인화 업로드에 실패 하였습니다.";
                            this.errorDetail = "원본 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }
                    }

                    // Each print photo counts twice, so 10 photos add 20 units on top of the base
                    // 4.
                    progressSteps += item.items.size();
                    progressSteps += item.items.size();

                    break;
                // Code 37 repeats the print check of codes 0 and 38 under its own label, with the
                // same messages and step counts.
                case 37:
                    for (int index = 0; index < item.items.size(); index++) {
                        PrintItem entry = item.items.get(index);
                        File file = new File(entry.path);

                        if (!FileUtil.isFileAvailable(file)) {
                            uploadBatch.close();

                            this.errorTitle = "사진인화 업로드에 실패 하였습니다.";
                            this.errorDetail = "원본 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }
                    }

                    progressSteps += item.items.size();
                    progressSteps += item.items.size();

                    break;
                case 12:
                    // The photo book is loaded through uploadBatch. Null pages are skipped, and
                    // the first page whose isComplete is false closes the batch and fails with the
                    // book's display name.
                    PhotoBook newPhotoBook = item.getPhotoBook(uploadBatch);

                    for (PageData page : newPhotoBook.pages) {
                        if (page == null)
                            continue;

                        if (page.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = PrintUtils.getPhotoBookName(newPhotoBook.productCode);
                        this.errorTitle += " 포토북 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    // Each template also needs its background file and its layout file to exist
                    // under the photo book resource directories. A missing file fails the method,
                    // but these branches return without closing uploadBatch.
                    String backgroundPath = DateOptions.photoBookBackgroundDir;
                    String layoutPath = DateOptions.photoBookLayoutDir;

                    for (int index = 0; index < newPhotoBook.templates.size(); index++) {
                        PageTemplate page = newPhotoBook.templates.get(index);

                        File filebg = new File(PathUtil.join(backgroundPath, page.background));
                        if (!filebg.exists()) {
                            this.errorTitle = PrintUtils.getPhotoBookName(newPhotoBook.productCode);
                            this.errorTitle += " 포토북 업로드에 실패 하였습니다.";
                            this.errorDetail = "배경 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }

                        File filefg = new File(PathUtil.join(layoutPath, page.layout));
                        if (!filefg.exists()) {
                            this.errorTitle = PrintUtils.getPhotoBookName(newPhotoBook.productCode);
                            this.errorTitle += " 포토북 업로드에 실패 하였습니다.";
                            this.errorDetail = "레이아웃 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }
                    }
                    // The units are the page count twice plus 1; for example, a 20-page book adds
                    // 20 + 1 + 20 = 41, or 45 with the base units.
                    progressSteps += newPhotoBook.pages.size();
                    progressSteps += 1;
                    progressSteps += newPhotoBook.pages.size();
                    break;
                case 21:
                    // Stickers use the same page check as photo books; the error title joins the
                    // sticker name and the size name taken from the product code.
                    StickerProduct sticker = item.getSticker(uploadBatch);

                    for (DicaPage page : sticker.pages) {
                        if (page == null)
                            continue;

                        if (page.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = PrintUtils.getStickerName(sticker.productCode);
                        this.errorTitle += PrintUtils.getStickerSizeName(sticker.productCode) + " 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    progressSteps += sticker.pages.size();
                    progressSteps += 1;
                    progressSteps += sticker.pages.size();
                    break;
                case 30:
                    // Long-photo stickers, name stickers and kids books follow the same pattern:
                    // null entries are skipped, the first incomplete entry closes the batch and
                    // fails, and the units are entries × 2 + 1.
                    LongSticker longSticker = item.getLongSticker(uploadBatch);

                    for (DicaPage page : longSticker.pages) {
                        if (page == null)
                            continue;

                        if (page.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = "롱포토 스티커 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    progressSteps += longSticker.pages.size();
                    progressSteps += 1;
                    progressSteps += longSticker.pages.size();
                    break;
                case 27:
                    NameSticker nameSticker = item.getNameSticker(uploadBatch);

                    for (NameStickerItem page : nameSticker.items) {
                        if (page == null)
                            continue;

                        if (page.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = "네임스티커 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    progressSteps += nameSticker.items.size();
                    progressSteps += 1;
                    progressSteps += nameSticker.items.size();
                    break;
                case 11:
                    KidsBook kidgom = item.getKidsBook(uploadBatch);

                    for (PageData page : kidgom.pages) {
                        if (page == null)
                            continue;

                        if (page.isComplete()) continue;

                        uploadBatch.close();

                        // The kids book title always uses the fixed "8x8" size prefix, whatever
                        // the book.
                        this.errorTitle = "8x8";
                        this.errorTitle = this.errorTitle + " 키즈북 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;

                    }

                    progressSteps += kidgom.pages.size();
                    progressSteps += 1;
                    progressSteps += kidgom.pages.size();
                    break;
                case 8:
                    InstagramBook instaBook = item.getInstagramBook(uploadBatch);

                    // Instagram book pages are checked with isComplete directly, without the null
                    // skip used by the other page loops.
                    for (InstagramPage page : instaBook.pages) {
                        if (!page.isComplete()) {
                            uploadBatch.close();

                            this.errorTitle = instaBook.title + " ";
                            this.errorTitle += PrintUtils.getInstagramBookName(instaBook.productCode);

                            // Cover type "H" produces the soft-cover wording, and any other value
                            // produces the hard-cover wording.
                            if (PrintUtils.getInstagramCoverType(instaBook.productCode).equals("H")) {
                                this.errorTitle += " 소프트커버 업로드에 실패 하였습니다.";
                            } else {
                                this.errorTitle += " 하드커버 업로드에 실패 하였습니다.";
                            }
                            this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                            return false;
                        }
                    }
                    progressSteps += instaBook.pages.size();
                    progressSteps += 1;
                    progressSteps += instaBook.pages.size();
                    break;
                case 10:
                    // The book kind in the title comes from the product code: a simple book first,
                    // then a pro photo book, and otherwise the printed photo book wording. The
                    // same three-way choice is repeated for the page, background and layout
                    // failures.
                    DicaBook dicaBook = item.getDicaBook(uploadBatch);
                    for (DicaPage entry : dicaBook.pages) {
                        if (entry == null)
                            continue;

                        if (entry.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = PrintUtils.getDicaBookName(dicaBook.productCode);
                        if (PrintUtils.isSimpleBook(dicaBook.productCode)) {
                            this.errorTitle += " 심플북 업로드에 실패 하였습니다.";
                        } else if (PrintUtils.isProPhotoBook(dicaBook.productCode)) {
                            this.errorTitle += " 프로포토북 업로드에 실패 하였습니다.";
                        } else {
                            this.errorTitle += " 인화포토북 업로드에 실패 하였습니다.";
                        }

                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    String backgroundItemsPath = DateOptions.dicaBookBackgroundDir;
                    String layoutItemPath = DateOptions.dicaBookLayoutDir;

                    // As with photo books, every template's background and layout file must exist;
                    // these failures also return without closing uploadBatch.
                    for (int index = 0; index < dicaBook.templates.size(); index++) {
                        DicaTemplate page = dicaBook.templates.get(index);

                        File filebg = new File(PathUtil.join(backgroundItemsPath, page.background));

                        if (!filebg.exists()) {
                            this.errorTitle = PrintUtils.getDicaBookName(dicaBook.productCode);
                            if (PrintUtils.isSimpleBook(dicaBook.productCode)) {
                                this.errorTitle += " 심플북 업로드에 실패 하였습니다.";
                            } else if (PrintUtils.isProPhotoBook(dicaBook.productCode)) {
                                this.errorTitle += " 프로포토북 업로드에 실패 하였습니다.";
                            } else {
                                this.errorTitle += " 인화포토북 업로드에 실패 하였습니다.";
                            }

                            this.errorDetail = "배경 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }

                        File filefg = new File(PathUtil.join(layoutItemPath, page.layout));

                        if (!filefg.exists()) {
                            this.errorTitle = PrintUtils.getDicaBookName(dicaBook.productCode);
                            if (PrintUtils.isSimpleBook(dicaBook.productCode)) {
                                this.errorTitle += " 심플북 업로드에 실패 하였습니다.";
                            } else if (PrintUtils.isProPhotoBook(dicaBook.productCode)) {
                                this.errorTitle += " 프로포토북 업로드에 실패 하였습니다.";
                            } else {
                                this.errorTitle += " 인화포토북 업로드에 실패 하였습니다.";
                            }

                            this.errorDetail = "레이아웃 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }
                    }

                    progressSteps += dicaBook.pages.size();
                    progressSteps += 1;
                    progressSteps += dicaBook.pages.size();
                    break;
                case 25:
                    TransparentPhotoCard transparentPhotocard = item.getTransparentPhotoCard(uploadBatch);

                    // Transparent photo cards, photo cards and output products use the same page
                    // check, and add pages × 2 + 1 units.
                    for (DicaPage entry : transparentPhotocard.pages) {
                        if (entry == null)
                            continue;

                        if (entry.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = "투명포토카드 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    progressSteps += transparentPhotocard.pages.size();
                    progressSteps += 1;
                    progressSteps += transparentPhotocard.pages.size();
                    break;
                case 26:
                    PhotoCard photocard = item.getPhotoCard(uploadBatch);

                    for (DicaPage entry : photocard.pages) {
                        if (entry == null)
                            continue;

                        if (entry.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = "포토카드 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    progressSteps += photocard.pages.size();
                    progressSteps += 1;
                    progressSteps += photocard.pages.size();
                    break;
                case 18:
                    OutputProduct newOutput = item.getOutput(uploadBatch);

                    for (DicaPage entry : newOutput.pages) {
                        if (entry == null)
                            continue;

                        if (entry.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = PrintUtils.getOutputName(newOutput.productCode);
                        this.errorTitle += PrintUtils.getOutputSizeName(newOutput.productCode) + " 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    progressSteps += newOutput.pages.size();
                    progressSteps += 1;
                    progressSteps += newOutput.pages.size();
                    break;
                case 9:
                    // The calendar gets the same page check, followed by a template check against
                    // three directories: background, layout and grid images.
                    CalendarProduct calendar = item.getCalendar(uploadBatch);

                    for (CalendarPage page : calendar.pages) {
                        if (page == null)
                            continue;

                        if (page.isComplete()) continue;

                        uploadBatch.close();

                        this.errorTitle = calendar.title + " ";
                        this.errorTitle = PrintUtils.getCalendarName(calendar.productCode);
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "사진이 삭제된 상품이 있습니다.\n수정을 눌러 편집 내용을 확인해 주세요.";

                        return false;
                    }

                    String bgFilePath = DateOptions.calendarBackgroundDir;
                    String layoutPath1 = DateOptions.calendarLayoutDir;
                    String calendarImagePath = DateOptions.calendarGridDir;

                    for (int index = 0; index < calendar.templates.size(); index++) {
                        CalendarTemplate page = calendar.templates.get(index);

                        File filebg = new File(PathUtil.join(bgFilePath, page.background));

                        if (!filebg.exists()) {
                            this.errorTitle = PrintUtils.getCalendarName(calendar.productCode);
                            this.errorTitle += " 업로드에 실패 하였습니다.";
                            this.errorDetail = "배경 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }

                        File filefg = new File(PathUtil.join(layoutPath1, page.layout));

                        if (!filefg.exists()) {
                            this.errorTitle = PrintUtils.getCalendarName(calendar.productCode);
                            this.errorTitle += " 업로드에 실패 하였습니다.";
                            this.errorDetail = "레이아웃 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.";

                            return false;
                        }

                        // 그리드 이미지가 있을 때만, 없는 파일은 서버에서 받는다
                        if (page.gridImage.isEmpty()) continue;

                        // A grid image missing on disk is downloaded into the grid directory.
                        // Series "S8" selects one remote grid folder and every other series
                        // another. The download result is not checked here, so the loop goes on to
                        // the next template either way.
                        File file0 = new File(PathUtil.join(calendarImagePath, page.gridImage));
                        if (!file0.exists()) {
                            if (calendar.series != null && calendar.series.equals("S8")) {
                                NetworkUtil.initialize(context);
                                HttpUtil.downloadFile(calendarImagePath, page.gridImage,
                                        "https://upload.printshop.example/download/calendar_s9/grid/".concat(page.gridImage));
                            } else {
                                NetworkUtil.initialize(context);
                                HttpUtil.downloadFile(calendarImagePath, page.gridImage,
                                        "https://upload.printshop.example/download/2018_carlendar_s2/grid/".concat(page.gridImage));
                            }
                        }
                    }
                    progressSteps += calendar.pages.size();
                    progressSteps += 1;
                    progressSteps += calendar.pages.size();
                    break;
                case 16:
                    // Mug cups, tumblers, photo buttons, mini banners and four-cut prints are
                    // loaded by item idx. Every image must report isAvailable. A failure returns
                    // without closing uploadBatch, and a pass adds images × 2 + 1 units.
                    MugCup mgCup = uploadBatch.getMugCup(context, item.idx);

                    for (PhotoImage entry : mgCup.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "머그컵 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n머그컵을 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += mgCup.images.size();
                    progressSteps += 1;
                    progressSteps += mgCup.images.size();
                    break;
                case 22:
                    Tumbler tumblerCup = uploadBatch.getTumbler(context, item.idx);

                    for (PhotoImage entry : tumblerCup.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "텀블러 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n텀블러를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += tumblerCup.images.size();
                    progressSteps += 1;
                    progressSteps += tumblerCup.images.size();
                    break;
                case 15:
                    PhotoButton photoButton = uploadBatch.getPhotoButton(context, item.idx);

                    for (PhotoImage entry : photoButton.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "포토버튼 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n포토버튼을 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += photoButton.images.size();
                    progressSteps += 1;
                    progressSteps += photoButton.images.size();
                    break;
                case 14:
                    MiniBanner miniBanner = uploadBatch.getMiniBanner(item.idx);

                    for (PhotoImage entry : miniBanner.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "미니배너 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n미니배너를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += miniBanner.images.size();
                    progressSteps += 1;
                    progressSteps += miniBanner.images.size();
                    break;
                case 19:
                    FourCut fourCut = uploadBatch.getFourCut(context, item.idx);

                    for (PhotoImage entry : fourCut.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "인생컷 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n인생컷을 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += fourCut.images.size();
                    progressSteps += 1;
                    progressSteps += fourCut.images.size();
                    break;
                case 6:
                    // The metal frame title includes the name of the chosen option, for example
                    // "메탈액자 > <option name>".
                    MetalFrame metalFrame = uploadBatch.getMetalFrame(item.idx);

                    for (PhotoImage entry : metalFrame.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "메탈액자 > " + metalFrame.option.name;
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n액자를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += metalFrame.images.size();
                    progressSteps += 1;
                    progressSteps += metalFrame.images.size();

                    break;
                case 2:
                    // A plain or mat frame has one image, checked by its path. frameStyle 0 gives
                    // the plain-frame wording and any other value gives the mat-frame wording, and
                    // the size and name come from the item's FrameInfo.
                    FrameImage frameImage = uploadBatch.getFrameImage(item.idx);

                    if (!FileUtil.isFileAvailable(new File(frameImage.path))) {
                        FrameInfo frameInfo = item.getFrameInfo();
                        this.errorTitle = item.frameStyle == 0 ? "일반액자" : "매트액자";
                        this.errorTitle = this.errorTitle + " " + frameInfo.size + " " + frameInfo.name
                                + " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n액자를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    // A single-image frame adds 2 units, so each such item totals 6 with the base
                    // units.
                    progressSteps += 1;
                    progressSteps += 1;
                    break;
                case 13:
                    // Photo frames, canvas, aluminium, large print, wood frame and mask items all
                    // use the isAvailable image check and add images × 2 + 1 units.
                    PhotoFrame photoFrame = uploadBatch.getPhotoFrame(item.idx);
                    ArrayList<PhotoImage> frameImages = photoFrame.images;

                    for (PhotoImage entry : frameImages) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = PrintUtils.getPhotoFrameName(photoFrame.productCode) + " " + photoFrame.size;
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n액자를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += frameImages.size();
                    progressSteps += 1;
                    progressSteps += frameImages.size();
                    break;
                case 20:
                    CanvasFrame canvas = uploadBatch.getCanvasFrame(item.idx);

                    for (PhotoImage entry : canvas.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "캔버스액자 " + canvas.size;
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n액자를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += canvas.images.size();
                    progressSteps += 1;
                    progressSteps = progressSteps + canvas.images.size();

                    break;
                case 3:
                    // Phone case images are checked by file path. The case model and brand are
                    // looked up only when a file is missing, to build the failure title.
                    ArrayList<CaseImage> caseImages = uploadBatch.getCaseImages(item.idx);

                    for (CaseImage entry : caseImages) {
                        if (FileUtil.isFileAvailable(new File(entry.path))) continue;

                        CaseModel caseModel = item.getCaseModel(context);
                        CaseBrand caseBrand = item.getCaseBrand(context);
                        this.errorTitle = caseModel.name + " > " + caseBrand.name;
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n폰케이스를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += caseImages.size();
                    progressSteps += 1;
                    progressSteps += caseImages.size();
                    break;
                case 24:
                    AluminumFrame aluminumFrame = uploadBatch.getAluminumFrame(item.idx);

                    for (PhotoImage entry : aluminumFrame.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "알루미늄액자 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n액자를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += aluminumFrame.images.size();
                    progressSteps += 1;
                    progressSteps = progressSteps + aluminumFrame.images.size();

                    break;
                case 23:
                    LargePrint largePrint = uploadBatch.getLargePrint(item.idx);

                    for (PhotoImage entry : largePrint.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "대형출력 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n상품을 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += largePrint.images.size();
                    progressSteps += 1;
                    progressSteps = progressSteps + largePrint.images.size();

                    break;
                case 28:
                    WoodFrame woodFrame = uploadBatch.getWoodFrame(item.idx);

                    for (PhotoImage entry : woodFrame.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "원목사선액자 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n액자를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += woodFrame.images.size();
                    progressSteps += 1;
                    progressSteps = progressSteps + woodFrame.images.size();
                    break;
                case 29:
                    Mask mask = uploadBatch.getMask(item.idx);

                    for (PhotoImage entry : mask.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "마스크 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n마스크를 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += mask.images.size();
                    progressSteps += 1;
                    progressSteps = progressSteps + mask.images.size();
                    break;
                case 5:
                    // A photo print fails on its first unavailable image. The title is assembled
                    // from the print type, the sub type and the paper size name.
                    PhotoPrint photoPrint = uploadBatch.getPhotoPrint(item.idx);

                    for (PhotoImage entry : photoPrint.images) {
                        if (entry.isAvailable()) continue;

                        int printType = photoPrint.type;
                        PaperSize paperSize = photoPrint.paperSize;
                        String sizeName;
                        String productType;
                        // Types 0 and 1 use the paper size name alone.
                        if (printType == 0) {
                            sizeName = paperSize.getName();
                            productType = "증명사진인화";
                        } else if (printType == 1) {
                            sizeName = paperSize.getName();
                            productType = "지갑사진인화";
                        } else {
                            String cornerKind = "오리지널";
                            String squareSize = "";
                            // For type 2, sub type 0 keeps the default corner text, 1 and 2 pick
                            // the two named variants, and any other value leaves it empty, giving
                            // "/<paper name>".
                            if (printType == 2) {
                                int subType = photoPrint.subType;
                                if (subType != 0) {
                                    if (subType == 1) {
                                        cornerKind = "미디엄";
                                    } else if (subType == 2) {
                                        cornerKind = "와이드";
                                    } else {
                                        cornerKind = "";
                                    }
                                }
                                sizeName = cornerKind + "/" + paperSize.getName();
                                productType = "폴라로이드사진인화";
                            } else if (printType == 3) {
                                // For type 3, sub types 0 to 4 map to square sizes from 4x4 up to
                                // 12x12. Any other value leaves the size empty; for example, sub
                                // type 2 yields "6x6/<paper name>".
                                int subType = photoPrint.subType;
                                if (subType == 0) {
                                    squareSize = "4x4";
                                } else if (subType == 1) {
                                    squareSize = "5x5";
                                } else if (subType == 2) {
                                    squareSize = "6x6";
                                } else if (subType == 3) {
                                    squareSize = "11x11";
                                } else if (subType == 4) {
                                    squareSize = "12x12";
                                }
                                sizeName = squareSize + "/" + paperSize.getName();
                                productType = "정사각형사진인화";
                            } else if (printType == 4) {
                                // For type 4, sub type 0 and 2 choose the small and large names,
                                // sub type 1 keeps the default text, and any other value empties
                                // it.
                                int subType = photoPrint.subType;
                                if (subType == 0) {
                                    cornerKind = "미니";
                                } else if (subType != 1) {
                                    if (subType == 2) {
                                        cornerKind = "라지";
                                    } else {
                                        cornerKind = "";
                                    }
                                }
                                sizeName = cornerKind + "/" + paperSize.getName();

                                SplitFrame splitFrame = photoPrint.splitFrame;
                                // The frame is named in the title only when both its code and its
                                // color are non-empty. Its price is added to a local copy, so the
                                // cart item's price stays as it is however often this runs.
                                if (!splitFrame.getCode().equals("") && !splitFrame.getColor().equals("")) {
                                    double price = item.price;
                                    price = (int) (splitFrame.price + price);
                                    sizeName = sizeName + "/" + splitFrame.name + "액자";
                                }
                                productType = "분할사진인화";
                            } else {
                                sizeName = "";
                                productType = "";
                            }
                        }

                        this.errorTitle = productType + " > " + sizeName;
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n상품을 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    progressSteps += photoPrint.images.size();
                    progressSteps += 1;
                    progressSteps += photoPrint.images.size();
                    break;
                case 7:
                case 17:
                    // Codes 7 and 17 both read the photo pack record, then look up its size in the
                    // size catalog. The catalog is opened and closed around the single lookup.
                    PhotoPackItem photoPackItem = uploadBatch.getPhotoPack(item.idx);

                    PhotoPackSizeCatalog catalog = new PhotoPackSizeCatalog(context, 4);
                    catalog.open();
                    PhotoPackSize packSize = catalog.getSize(photoPackItem.sizeId);
                    catalog.close();

                    // Size key parts are joined with '^', for example a size name A, resolution B
                    // and layout code C give "A^B^C".
                    String sizeKey = packSize.sizeName + "^" + packSize.resolution + "^" + packSize.layoutCode;
                    PhotoPack photoPack = new PhotoPackBuilder(context, photoPackItem.name, 5).build(context, sizeKey,
                            packSize.options);

                    // The pack is built and its pages are collected into infos before the images
                    // are checked, so the page count is known even though only the image check can
                    // fail.
                    ArrayList infos = new ArrayList<>();
                    PrintUtils.collectPhotoPackPages(photoPack, packSize, infos, context);

                    for (PhotoImage entry : photoPackItem.images) {
                        if (entry.isAvailable()) continue;

                        this.errorTitle = "포토팩 > " + photoPackItem.name;
                        this.errorTitle += " 업로드에 실패 하였습니다.";
                        this.errorDetail = "원본 파일을 찾을 수 없습니다.\n포토팩을 삭제하시고 새롭게 편집해주십시오.";

                        return false;
                    }

                    // Each pass counts pages plus twice the images; for example, 3 pages and 5
                    // images add (3 + 10) + 1 + (3 + 10) = 27 units, or 31 with the base units.
                    progressSteps = progressSteps + (infos.size() + photoPackItem.images.size() * 2) + 1.0F;
                    progressSteps = progressSteps + (infos.size() + photoPackItem.images.size() * 2);
                    break;
            }
        }

        return true;
    }

    /**
     * Sets the fixed log tag and the empty order number, upload key and last upload name. It also
     * creates the Handler, which is bound to the looper of the thread that builds the dialog and
     * uses a DialogMessageCallback as its callback.
     */
    public UploadDialog(Context context) {
        super(context);
        this.logTag = "UploadDlg";
        this.orderNo = "";
        this.uploadKey = "";
        this.lastUploadName = "";
        new UploadSession();
        this.handler = new Handler(new DialogMessageCallback(this, 2));
        this.context = context;
    }

    /**
     * These static accessors read or write single fields of the given dialog; resetProgressSteps
     * sets the step count back to zero before a new count.
     */
    public static float getProgressPercent(UploadDialog dialog) {
        return dialog.progressPercent;
    }

    public static float getProgressSteps(UploadDialog dialog) {
        return dialog.progressSteps;
    }

    public static void setUploadKey(UploadDialog dialog, String uploadKey) {
        dialog.uploadKey = uploadKey;
    }

    public static void setCurrentIndex(UploadDialog dialog, int currentIndex) {
        dialog.currentIndex = currentIndex;
    }

    public static void setProgressPercent(UploadDialog dialog, float progressPercent) {
        dialog.progressPercent = progressPercent;
    }

    public static void resetProgressSteps(UploadDialog dialog) {
        dialog.progressSteps = 0.0F;
    }

    /**
     * Delegates to verifyItems, with the same side effects on progressSteps, currentItem and the
     * error fields.
     */
    public static boolean runVerifyItems(UploadDialog dialog, UploadBatch uploadBatch) {
        return dialog.verifyItems(uploadBatch);
    }

    // 공백이 아닌 문자가 하나라도 있는지 확인
    public static boolean hasText(UploadDialog dialog, String text) {
        // Null and empty strings give false; any string with at least one non-whitespace code
        // point gives true, so "  a" is true and " \t\n" is false.
        if (text != null) {
            int length = text.length();
            int codePoint;
            // The loop steps by code point rather than by char, so characters outside the basic
            // plane are tested as a whole.
            for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(index);
                if (!Character.isWhitespace(codePoint)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 업로드 오류를 서버에 보고하고 화면에 알린다
    public static void reportError(UploadDialog dialog, int productType, String mode, String userId, String basketNo,
            String errorText, String imageInfo) {
        // Runs only while the current task is neither cancelled nor finished, and reads
        // dialog.uploadTask without a null check. Otherwise it returns without reporting anything.
        UploadTask task = dialog.uploadTask;
        String orderNo = dialog.orderNo;
        if (!task.isCancelled() && !dialog.uploadTask.finished) {
            Context context = dialog.context;
            boolean connected = NetworkUtil.isNetworkAvailable(context);
            Handler handler = dialog.handler;
            // With no network, what=1 is posted and no report is sent.
            if (!connected) {
                handler.sendEmptyMessage(1);
                return;
            }
            // Error text with any of the three markers is matched case-insensitively; it posts
            // what=2 and skips the server report.
            String lowerText = errorText.toLowerCase();
            if (lowerText.contains("jsonexception") || lowerText.contains("unknownhost")
                    || lowerText.contains("connectexception")) {
                handler.sendEmptyMessage(2);
                return;
            }
            String productName;
            // Maps the product type code to a display name; codes 2 and 13 share one frame name,
            // and unknown codes give an empty name.
            if (productType == 0) {
                productName = "사진인화";
            } else if (productType == 38) {
                productName = "꼼꼼인화";
            } else if (productType == 37) {
                productName = "고급인화";
            } else if (productType == 12) {
                productName = "포토북";
            } else if (productType == 9) {
                productName = "포토달력";
            } else if (productType == 10) {
                productName = "인화포토북";
            } else if (productType == 18) {
                productName = "출력상품";
            } else if (productType == 21) {
                productName = "스티커상품";
            } else if (productType == 25) {
                productName = "투명포토카드";
            } else if (productType == 27) {
                productName = "네임스티커";
            } else if (productType == 11) {
                productName = "키즈곰곰북";
            } else if (productType == 8) {
                productName = "인스타북";
            } else if (productType == 2 || productType == 13) {
                productName = "액자";
            } else if (productType == 20) {
                productName = "캔버스 액자";
            } else if (productType == 23) {
                productName = "대형출력";
            } else if (productType == 24) {
                productName = "알루미늄 액자";
            } else if (productType == 29) {
                productName = "마스크";
            } else if (productType == 28) {
                productName = "원목사선 액자";
            } else if (productType == 3) {
                productName = "폰케이스";
            } else if (productType == 5) {
                productName = "사진인화 상품";
            } else if (productType == 6) {
                productName = "메탈액자";
            } else if (productType == 7) {
                productName = "포토팩";
            } else if (productType == 17) {
                productName = "아이챌린지 포토팩";
            } else if (productType == 14) {
                productName = "미니배너";
            } else if (productType == 19) {
                productName = "인생컷";
            } else if (productType == 16) {
                productName = "포토머그컵";
            } else if (productType == 22) {
                productName = "텀블러";
            } else if (productType == 15) {
                productName = "포토버튼";
            } else if (productType == 30) {
                productName = "롱포토 스티커";
            } else {
                productName = "";
            }
            String report;
            // This compares references, so the short report form, image info followed by the error
            // text, is used only when the caller passes that same literal string. Otherwise the
            // report lists product, mode, user and basket, then the image info and error text.
            if (mode == "app_resource_check") {
                report = imageInfo + "\n\n" + errorText;
            } else {
                report = productName + "\n mode: " + mode + "\n userId: " + userId + "\n basket:" + basketNo
                        + "\n\n다음 이미지에 문제가 있습니다.\n" + imageInfo + "\n" + errorText;
            }
            try {
                // Both branches yield errorText itself, so msgText is always equal to errorText.
                String msgText = errorText.equals("") ? "" : errorText;
                // Missing SNS values go out as empty parameters, for example "&sns_id=".
                SharedPreferences sharedPreferences = context.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE);
                String snsSite = "&sns_site=" + sharedPreferences.getString("user_sns_site", "");
                String snsId = "&sns_id=" + sharedPreferences.getString("user_sns_id", "");
                String snsKey = "&sns_key=" + sharedPreferences.getString("user_sns_key", "");
                String version = "&ver=" + DateOptions.appVersion;
                NetworkUtil.initialize(context);
                // The values are concatenated into the query string without URL encoding. Mode,
                // user, basket and order numbers travel both in the query and as form fields,
                // while the SNS values and app version appear only in the query.
                String url = "https://upload.printshop.example//api/error.class.asp?mode=" + mode + "&user_id=" + userId
                        + snsSite + snsId + snsKey + version + "&basket_no=" + basketNo + "&order_no=" + orderNo;
                ArrayList<FormField> list = new ArrayList<>();
                list.add(new FormField("mode", mode));
                list.add(new FormField("user_id", userId));
                list.add(new FormField("basket_no", basketNo));
                list.add(new FormField("order_no", orderNo));
                list.add(new FormField("msg", msgText + " " + productName + " " + imageInfo));
                // Any exception while reading preferences or posting is swallowed, so the handler
                // message below is sent whether or not the report reached the server.
                NetworkUtil.postForm(url, list);
            } catch (Exception e) {
                // 오류 보고 실패는 무시한다
            }
            // Message what=0 carries the product type in arg1 and a two-element array in obj: the
            // report text first, then the basket number.
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = productType;
            msg.obj = new String[]{report, basketNo};
            handler.sendMessage(msg);
        }
    }

    /**
     * Replaces both extensions case-insensitively, wherever they occur in the path, because the
     * pattern is not anchored to the end. For example "a/IMG.HEIC" becomes "a/IMG.jpg", and
     * "x.heif.png" becomes "x.jpg.png".
     */
    public static String replaceHeicExtension(String path) {
        return path.replaceAll("(?i)\\.heic", ".jpg").replaceAll("(?i)\\.heif", ".jpg");
    }

    // 원본 이미지의 EXIF 정보를 대상 이미지로 복사
    public static void copyExif(String sourcePath, String targetPath) {
        // Copies a fixed set of tags from the source to the target, setting a tag only when the
        // source has a value. Any failure, such as an unreadable file, is printed and swallowed;
        // because saveAttributes is the last step, an exception before it leaves the target
        // unchanged.
        try {
            ExifInterface source = new ExifInterface(sourcePath);
            ExifInterface target = new ExifInterface(targetPath);
            String orientation = source.getAttribute("Orientation");
            if (orientation != null) {
                target.setAttribute("Orientation", orientation);
            }
            String dateTime = source.getAttribute("DateTime");
            String dateTimeDigitized = source.getAttribute("DateTimeDigitized");
            String dateTimeOriginal = source.getAttribute("DateTimeOriginal");
            // Only DateTime decides whether the date tags are copied; when it is present, the
            // digitized and original values are copied as read, even if they are null.
            if (dateTime != null) {
                target.setAttribute("DateTime", dateTime);
                target.setAttribute("DateTimeDigitized", dateTimeDigitized);
                target.setAttribute("DateTimeOriginal", dateTimeOriginal);
            }
            String make = source.getAttribute("Make");
            if (make != null) {
                target.setAttribute("Make", make);
            }
            String model = source.getAttribute("Model");
            if (model != null) {
                target.setAttribute("Model", model);
            }
            String xResolution = source.getAttribute("XResolution");
            if (xResolution != null) {
                target.setAttribute("XResolution", xResolution);
            }
            String yResolution = source.getAttribute("YResolution");
            if (yResolution != null) {
                target.setAttribute("YResolution", yResolution);
            }
            String software = source.getAttribute("Software");
            if (software != null) {
                target.setAttribute("Software", software);
            }
            String yCbCrPositioning = source.getAttribute("YCbCrPositioning");
            if (yCbCrPositioning != null) {
                target.setAttribute("YCbCrPositioning", yCbCrPositioning);
            }
            String resolutionUnit = source.getAttribute("ResolutionUnit");
            if (resolutionUnit != null) {
                target.setAttribute("ResolutionUnit", resolutionUnit);
            }
            // saveAttributes writes the collected tags back into the target file; setAttribute by
            // itself only changes the in-memory copy.
            target.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * retryCount starts at 0 and resultCode starts at -1.
     */
    public int retryCount = 0;
    public int resultCode = -1;
    /**
     * errorDetail and errorTitle are filled by verifyItems on failure, and each holds the message
     * of the last failure found.
     */
    public String errorDetail = "";
    public String errorTitle = "";
    public final String logTag;

    /**
     * Runs one request through the given executor. Socket timeouts and ConnectionException are
     * rethrown to the caller. Any other IOException posts what=2 and is treated as a missing
     * response. A missing response, whether from that case or from execute returning null, cancels
     * the task, resets the cart rows' status and returns null.
     */
    public final ServerResponse executeUpload(RequestExecutor client, ServerRequest request) throws IOException {
        ServerResponse response;
        try {
            response = client.execute(request);
        } catch (IOException e) {
            if (e instanceof SocketTimeoutException || e instanceof ConnectionException) {
                throw e;
            }
            handler.sendEmptyMessage(2);
            response = null;
        }
        if (response == null) {
            // The task is cancelled before the database work, so a running task can see the
            // cancellation while the rows are being reset.
            cancelUpload();

            // 실패해서 중단되는 경우에는 장바구니와 연동되는 상태정보 업데이트 -> 0
            SQLiteOpenHelper helper = new PhotoDatabaseHelper(context, "PUBLOGPHOTO", null, 19, 1);
            SQLiteDatabase db = helper.getWritableDatabase();
            // Write-ahead logging is enabled on the connection before the updates run.
            db.enableWriteAheadLogging();

            // Every cart item gets status 0, matched by idx; for a cart with items 5 and 9, the
            // where clauses are "idx=5" and "idx=9".
            for (int index = 0; index < this.cart.items.size(); index++) {
                PrintInfo printItem = this.cart.items.get(index);

                ContentValues values = new ContentValues();
                values.put("status", Integer.valueOf(0));
                db.update("CART_INFO", values, "idx=" + printItem.idx, null);
            }

            helper.close();
            return null;
        }
        return response;
    }

    // 업로드 작업을 AsyncTask로 수행
    public final void startUpload() {
        // A new task is built on each call, because an AsyncTask instance can be executed only
        // once.
        UploadAsyncTaskHandler handler = new UploadAsyncTaskHandler(this, 1);
        this.uploadTask = new UploadTask(this, handler);
        this.uploadTask.execute();
    }

    /**
     * Left empty, so the back key does not close the dialog; only the dialog's buttons or code can
     * dismiss it.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, or Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not cancel it, which matches the disabled back key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_upload);
        loadingView = findViewById(R.id.dialog_login_container);

        TextView tvContents = (TextView) findViewById(R.id.tv_loading);
        tvContents.setText("업로드를 진행 중입니다.");

        // The edit and skip buttons start hidden but still receive listeners below, so code that
        // shows them later gets working buttons.
        findViewById(R.id.layout_edit_button).setVisibility(View.GONE);
        findViewById(R.id.btn_skip).setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(R.id.progress_loading);

        // One listener class serves all four buttons, told apart by the codes 0 to 3.
        findViewById(R.id.layout_edit_button).setOnClickListener(new UploadButtonListener(this, 0));
        findViewById(R.id.btn_cancel).setOnClickListener(new UploadButtonListener(this, 1));
        findViewById(R.id.btn_skip).setOnClickListener(new UploadButtonListener(this, 2));
        findViewById(R.id.btn_close).setOnClickListener(new UploadButtonListener(this, 3));

        // localStore is assigned before startUpload, so it is already set when the task begins.
        localStore = new LocalStore(context);

        // The upload starts every time the dialog is created, with no separate start call needed.
        startUpload();

    }
}
