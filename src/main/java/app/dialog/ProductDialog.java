/*
 * Fills a product summary from fields that must all be set before onCreate runs: the user's name
 * with a suffix, a type label, a loaded image, title, detail, page count and two prices. Prices
 * are formatted with thousands grouping and a won suffix, and the original price is drawn with a
 * strike-through. The confirm button gets CloseClickListener kind 16.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.listener.CloseClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import fenralix.app.TextHelper;

public final class ProductDialog extends Dialog {
    public String userName;
    public String imageUrl;
    public int bookType;
    public String productTitle;
    public String productDetail;
    public int pageCount;
    public int originalPrice;
    public int price;
    public ImageLoader imageDisplayer;
    public DisplayImageOptions displayOptions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_product);
        // Groups thousands with no decimals: 12500 becomes 12,500 and 0 stays 0.
        DecimalFormat format = new DecimalFormat("#,##0");
        String shownName;
        // A name of nine characters such as abcdefghi becomes abcdefg..님. A name of eight
        // characters or fewer is passed whole with 님 to TextHelper.
        if (this.userName.length() > 8) {
            String shortName = this.userName.substring(0, 7);
            shownName = shortName + "..님";
            // Overwrites the field with the shortened text, so later reads of userName see the
            // display form.
            userName = shownName;
            ((TextView)this.findViewById(R.id.product_user)).setText(shownName);
        } else {
            TextView nameView = (TextView)this.findViewById(R.id.product_user);
            StringBuilder nameBuilder = new StringBuilder();
            TextHelper.setJoinedText(nameBuilder, this.userName, "님", nameView);
        }

        // Only type 4 sets a label here; other types keep the layout's text.
        if (this.bookType == 4) {
            ((TextView)this.findViewById(R.id.product_type)).setText("인스타그램북");
        }

        ImageView imageView = (ImageView)this.findViewById(R.id.product_image);
        // The image loader fetches the URL asynchronously, so the image may appear after the
        // dialog shows.
        this.imageDisplayer.displayImage(this.imageUrl, imageView, this.displayOptions);
        ((TextView)this.findViewById(R.id.product_title)).setText(this.productTitle);
        ((TextView)this.findViewById(R.id.product_detail)).setText(this.productDetail);
        TextView pagesView = (TextView)this.findViewById(R.id.product_pages);
        StringBuilder pagesBuilder = new StringBuilder();
        // pageCount is passed with " page" to TextHelper, which fills the pages view.
        TextHelper.appendIntAndSetText(pagesBuilder, this.pageCount, " page", pagesView);
        TextView originalPriceView = (TextView)this.findViewById(R.id.product_price_old);
        StringBuilder originalPriceBuilder = new StringBuilder();
        originalPriceView.setText(originalPriceBuilder.append(format.format(this.originalPrice)).append("원").toString());
        // strike through the original price
        // The flags are ORed with the current ones, so any flags already on the view stay set.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView)this.findViewById(R.id.product_price)).setText(new StringBuilder().append(format.format(this.price)).append("원").toString());
        this.findViewById(R.id.btn_confirm).setOnClickListener(new  CloseClickListener(this, 16));
    }

    public ProductDialog(Context context) {
        super(context);
    }
}
