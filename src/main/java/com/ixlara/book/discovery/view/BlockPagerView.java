/*
 * View contract through which the presenter hands a page's style and its block list to the pager
 * screen.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BlockEntity;

import java.util.ArrayList;

public interface BlockPagerView extends BaseView {
    void initPagerViews(int style,ArrayList<BlockEntity> blockEntitys);
}
