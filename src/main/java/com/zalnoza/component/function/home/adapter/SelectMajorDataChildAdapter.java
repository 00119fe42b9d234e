/*
 * Shows major groups as rows, each with a header and a nested wrapping list of majors driven by
 * its own SelectMajorDataChildItemsAdapter. With maxSelect above 1 and a selection list set,
 * clicks toggle majors in that shared list, keeping at least one and at most maxSelect; otherwise
 * clicks are only forwarded to the listener, and the caller marks the single choice through
 * setCurrentChildCourseId. Groups with no majors act as a clickable header that reports
 * onChildHeaderClick.
 */
package com.zalnoza.component.function.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.helper.CharactersToImageHelper;
import com.zalnoza.component.helper.RvSpaceItemDecoration;

import java.util.ArrayList;

public class SelectMajorDataChildAdapter extends BaseQuickAdapter<MajorGroupEntity, BaseViewHolder> {
    /**
     * Shared by reference with every nested adapter and with the caller, so edits made on click
     * are visible to all of them.
     */
    private ArrayList<MajorItemEntity> selectedMajors;
    private int maxSelect = 1;
    private OnChildClickListener onChildClickListener;
    private int currentChildCourseId = 0;
    /**
     * One decoration instance, built on first need, is added to every nested list.
     */
    private RvSpaceItemDecoration itemDecoration;

    public SelectMajorDataChildAdapter() {
        super(R.layout.item_selectmajor_childview);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MajorGroupEntity item) {
        // A positive resource id swaps the group name text for an image; 0 hides the image, and an
        // empty name hides the text view.
        int resourceId = CharactersToImageHelper.getImageResourceId(item.getGroupName());
        baseViewHolder.setGone(R.id.tv_major_head, TextUtils.isEmpty(item.getGroupName()))
                .setText(R.id.tv_major_head, resourceId > 0 ? "" : item.getGroupName())
                .setGone(R.id.iv_major_head, resourceId == 0)
                .setImageResource(R.id.iv_major_head,resourceId);
        RecyclerView rvChild = baseViewHolder.getView(R.id.rv_major_child);
        // A group without majors hides its nested list and makes the whole row report a header
        // click.
        if(item.getMajorList() == null || item.getMajorList().size() <= 0) {
            rvChild.setVisibility(View.GONE);
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildHeaderClick(item);
                }
            });
            return;
        }
        rvChild.setVisibility(View.VISIBLE);
        // Clears a header listener that a recycled holder may still carry from an empty group.
        baseViewHolder.itemView.setOnClickListener(null);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rvChild.setLayoutManager(layoutManager);
        // A new inner adapter per bind takes the current id, limit and shared list before
        // setNewInstance, so its first draw already uses them.
        SelectMajorDataChildItemsAdapter majorDataChildItemsAdapter = new SelectMajorDataChildItemsAdapter();
        rvChild.setAdapter(majorDataChildItemsAdapter);
        majorDataChildItemsAdapter.setCurrentChildCourseId(currentChildCourseId);
        majorDataChildItemsAdapter.setMaxSelect(maxSelect);
        majorDataChildItemsAdapter.setSelectedMajors(selectedMajors);
        majorDataChildItemsAdapter.setNewInstance(item.getMajorList());
        majorDataChildItemsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MajorItemEntity majorItemEntity = ((SelectMajorDataChildItemsAdapter) adapter).getItem(position);

            // Example with maxSelect 3: clicking the only selected major shows a toast and keeps
            // it; clicking a new major while three are selected shows a toast and adds nothing.
            if (maxSelect > 1 && selectedMajors != null) {
                SelectMajorDataChildItemsAdapter clickedItemsAdapter = (SelectMajorDataChildItemsAdapter) adapter;
                if (containsChildItem(majorItemEntity)) {
                    if (selectedMajors.size() == 1) {
                        ToastUtils.show("最少选择一个专业");
                    } else {
                        removeChildItem(majorItemEntity);
                        if (onChildClickListener != null) onChildClickListener.onChildClick(majorItemEntity);
                    }
                } else {
                    if (selectedMajors.size() < maxSelect) {
                        selectedMajors.add(majorItemEntity);
                        if (onChildClickListener != null) onChildClickListener.onChildClick(majorItemEntity);
                    } else {
                        ToastUtils.show("已超过最大选择数量");
                    }
                }
                // Only the clicked group's list is redrawn; other groups pick up the change on
                // their next bind.
                clickedItemsAdapter.setSelectedMajors(selectedMajors);
                clickedItemsAdapter.notifyDataSetChanged();
            } else {
                // Single-select mode changes nothing here, so the highlight moves only after
                // setCurrentChildCourseId is called.
                if (onChildClickListener != null) onChildClickListener.onChildClick(majorItemEntity);
            }
        });

        // Adding only when the list has no decoration keeps recycled holders from stacking spacing
        // on each bind.
        if (rvChild.getItemDecorationCount() == 0) {

            if (itemDecoration == null) {
                itemDecoration = new RvSpaceItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_12), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10));
            }
            rvChild.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Matches by equals first, then by majorId, so a different instance of the same major counts
     * as selected; selectedMajors must be set.
     */
    public boolean containsChildItem(MajorItemEntity majorItemEntity) {
        boolean isContains = false;
        if (selectedMajors.contains(majorItemEntity)) {
            isContains = true;
        } else {
            for (MajorItemEntity entity : selectedMajors) {
                if (entity.getMajorId() == majorItemEntity.getMajorId()) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    /**
     * An equal entry is removed once; otherwise every entry with the same majorId is collected and
     * removed together.
     */
    public void removeChildItem(MajorItemEntity majorItemEntity) {
        if (selectedMajors.contains(majorItemEntity)) {
            selectedMajors.remove(majorItemEntity);
        } else {
            ArrayList<MajorItemEntity> removeList = new ArrayList<>();
            for (int i = 0; i < selectedMajors.size(); i++) {
                if (selectedMajors.get(i).getMajorId() == majorItemEntity.getMajorId()) {
                    removeList.add(selectedMajors.get(i));
                }
            }
            if (removeList.size() > 0) {
                selectedMajors.removeAll(removeList);
            }
        }
    }

    /**
     * Returns the list itself, including changes made by clicks.
     */
    public ArrayList<MajorItemEntity> getSelectedMajors() {
        return selectedMajors;
    }

    public void setSelectedMajors(ArrayList<MajorItemEntity> selectedMajors) {
        this.selectedMajors = selectedMajors;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    /**
     * Takes effect on the next bind, as no refresh is triggered here.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(MajorItemEntity majorItemEntity);

        void onChildHeaderClick(MajorGroupEntity majorGroupEntity);
    }

    public int getCurrentChildCourseId() {
        return currentChildCourseId;
    }

    /**
     * Refreshes every group so each nested adapter is rebuilt with the new id.
     */
    public void setCurrentChildCourseId(int currentChildCourseId) {
        this.currentChildCourseId = currentChildCourseId;
        notifyDataSetChanged();
    }
}
