/*
 * Shows the purchase details of one book. initView reads the ContentEntity passed under
 * intent_entity, styles the screen and asks a PurchaseBookPresenter for the book by its content
 * id. The presenter answers through showList, which fills in the title, author, price and cover
 * and then has the presenter add price rows into priceView. Home in the toolbar closes the screen.
 */
package com.ixlara.book.other.bookpay;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.base.IMreadActivity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.bookpay.presenter.PurchaseBookPresenter;
import com.ixlara.book.other.bookpay.presenter.impl.PurchaseBookPresenterImpl;
import com.ixlara.book.other.bookpay.view.PurchaseBookView;
import com.ixlara.book.widget.BookCoverView;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.tianjin.R;

/**
 * 图书购买详情
 *
 */
public class PurchaseBookActivity extends IMreadActivity implements PurchaseBookView {

    @Bind(R.id.img_book_cover)
    NightImageView imgBookCover;
    @Bind(R.id.book_cover_view)
    BookCoverView bookCoverView;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.publish_price)
    TextView publishPrice;
    @Bind(R.id.head_rel)
    LinearLayout headRel;
    @Bind(R.id.aidou_phone_kefu)
    TextView aidouPhoneKefu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.hint_string)
    TextView hintString;

    @Bind(R.id.priceView)
    LinearLayout priceView;

    @Bind(R.id.lt_bg_card)
    ScrollView ltBgCard;

    /**
     * Created in initView and used again in showList to fill priceView.
     */
    PurchaseBookPresenter presenter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_purchase_book;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }


    /**
     * Requires the intent_entity extra, because its content id is read without a null check.
     */
    @Override
    protected void initView() {
        ContentEntity entity = getIntent().getParcelableExtra("intent_entity");
        getSupportActionBar().setTitle("购买图书");
        // The scroll container's background follows the night mode flag as it is at this point.
        if (IMReadApplication.isNightMode)
            ltBgCard.setBackgroundColor(getResources().getColor(R.color.base_bg_cm_pay_dark));
        else
            ltBgCard.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        // The app name is inserted twice into the fixed notice text.
        String str = getResources().getString(R.string.app_name);
        hintString.setText(str + "只提供图书的购买链接信息，不参与图书销售，图书的质量以及供应商的服务质量与" + str + "无关。");
        presenter = new PurchaseBookPresenterImpl(this, this);
        presenter.getData(entity.getContent_id());

    }

    @Override
    public void showList(PubBookEntity bookEntity) {
        // A null result leaves the views as they are in the layout.
        if (bookEntity != null) {
            bookName.setText(bookEntity.getTitle());
            author.setText(bookEntity.getAuthor());
            publishPrice.setText(bookEntity.getPrice());
            HttpClient.getInstance().loadImg(bookEntity.getCover_image(), imgBookCover);

            presenter.addPriceList(priceView, bookEntity);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity, and the item is still passed to the superclass
            // afterwards.
            case android.R.id.home:
                finshActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
