/*
 * Shows a list of content rows that the user can mark for deletion, and turns the marked rows into
 * a JSON request body. Each row's view holder gets this adapter as its BookSelectListener, so a
 * tap comes back to selectedBook, which flips that entity's checked flag. getSelectedBooks later
 * reads those flags in list order. The list is the one handed to the constructor and is also a
 * public field, so the caller and the adapter see the same entries.
 */
package com.ixlara.book.discovery.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.DeleteStudtEntity;
import com.ixlara.book.discovery.study.adapter.viewholder.BookSelectListener;
import com.ixlara.book.discovery.study.adapter.viewholder.DelStudyCardViewHolder;
import com.ixlara.book.discovery.study.view.StudyListView;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteStudtAdapter extends SwipeAdapter<DelStudyCardViewHolder> implements BookSelectListener
{

    /**
     * Keeps the caller's list itself rather than a copy, so addData also grows the caller's list.
     */
    public DeleteStudtAdapter(Activity mActivity, ArrayList<ContentEntity> mCSEntities, StudyListView mview)
    {
        super();
        this.contentEntities = mCSEntities;
        this.mview = mview;
        this.mActivity = mActivity;
    }

    public ArrayList<ContentEntity> contentEntities;
    private StudyListView mview;
    private Activity mActivity;

    public void addData(ArrayList<ContentEntity> mCSEntities)
    {
        contentEntities.addAll(mCSEntities);
        // Redraws every row after the append; entries are only added at the end, so existing
        // positions do not move.
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeItemCount()
    {
        return contentEntities.size();
    }

    @Override
    public void onSwipeBindViewHolder(DelStudyCardViewHolder holder, final int position)
    {

        if (contentEntities.get(position).isChecked())
            Logger.e("jsmith-----" + "第" + position + "位" + contentEntities.get(position).isChecked());
        // Passing this adapter lets the holder report taps through selectedBook with the same
        // position.
        holder.setContent(mActivity, contentEntities.get(position), position, this);
    }

    @Override
    public DelStudyCardViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_del_study_book, parent, false);
        return new DelStudyCardViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean setSwipe()
    {
        return false;
    }

    @Override
    public void selectedBook(int position)
    {
        // Toggles only the model flag and calls no notify method, so no row is rebound by this
        // call.
        if (contentEntities.get(position).isChecked())
        {
            contentEntities.get(position).setChecked(false);
        } else
        {
            contentEntities.get(position).setChecked(true);
        }
    }

    public String getSelectedBooks()
    {
        ArrayList<DeleteStudtEntity> mClist = new ArrayList<>();
        JSONArray list = new JSONArray();
        Iterator<ContentEntity> iterator = contentEntities.iterator();
        while (iterator.hasNext())
        {
            ContentEntity entity = iterator.next();
            // Only checked entities are written out; for checked ids a and b the result is
            // [{"content_id":a},{"content_id":b}].
            if (entity.isChecked())
            {
                try
                {
                    JSONObject mjsonobject = new JSONObject();
                    mjsonobject.put("content_id", entity.getId());
                    list.put(mjsonobject);                    
                    DeleteStudtEntity deleteEntity = new DeleteStudtEntity();
                    deleteEntity.setContent_id(entity.getId());
                    mClist.add(deleteEntity);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Returns null instead of an empty array string when nothing is checked, so callers must
        // test for null.
        if (mClist.size() == 0)
        {
            return null;
        }
        return list.toString();
    }

}
