/*
 * Fills a book row with a cover image, title, author and brief, and sets BookClickListener on the
 * row. The constructor binds the view fields through ButterKnife, and the adapter sets the entity
 * before each setContent call.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.book.base.BaseContentViewHolder;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.tianjin.R;

public class BaseBookViewHolder extends BaseContentViewHolder {

    @Bind(R.id.book_icon)
    ImageView bookIcon;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.lt_single_img_book)
    LinearLayout ltSingleImgBook;

    public BaseBookViewHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    public void setContent(int pageId, int position) {
        // The cover goes into bookIcon, the same view that BookClickListener passes on with a
        // click.
        HttpClient.getInstance().loadImg(getContentEntity().getImage_url(), bookIcon);
        bookName.setText(getContentEntity().getName());
        author.setText(getContentEntity().getAuthor());
        // An empty brief clears the intro, so a recycled row shows no earlier book's brief.
        if (!TextUtils.isEmpty(getContentEntity().getBrief())) {
            // Before display, a non-empty brief is run through TextFilter.filterCharacter.
            intro.setText(TextFilter.filterCharacter(getContentEntity().getBrief()));
        } else {
            intro.setText("");
        }

        // The listener is replaced on each bind, so pageId and position always follow the row's
        // latest bind.
        ltSingleImgBook.setOnClickListener(new BookClickListener(this, pageId, position));

    }

}
