package com.brasator.view.fragment.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasator.R;
import com.brasator.common.SwipeToDeleteCallback;
import com.brasator.databinding.ItemSinglelineWithDefaultBinding;
import com.brasator.extensions.StringExtensionsKt;
import com.brasator.extensions.ViewExtensionsKt;
import com.brasator.view.adapter.AbstractRecyclerAdapter;
import com.brasator.view.fragment.AbstractView;

import java.io.Serializable;
import java.util.List;

/**
 * Abstract View for all profile-fields that show a list of single-line items, one of which can
 * be selected.
 *
 * @param <M> Model type.
 * @param <I> Item to select in list type.
 */
public abstract class AbstractItemListView<M extends Serializable, I> extends AbstractView<M> {

    private AbstractItemListView<M, I>.DefaultItemAdapter mAdapter;

    private I mSelectedItem;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fabAddItem) {
            openAddItemView();
        }
    }

    @Override
    protected final void initUI() {
        final TextView textView = mViewRoot.findViewById(R.id.view_recycler_with_title_tv);
        final String subTitle = getSubTitle();
        // A null or empty subtitle hides the subtitle view entirely instead of leaving a blank
        // line.
        if (subTitle != null && !subTitle.equals("")) {
            textView.setText(subTitle);
        } else {
            textView.setVisibility(View.GONE);
        }
        final RecyclerView recyclerView = mViewRoot.findViewById(R.id.view_recycler_with_title_rec);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation()));
        mAdapter = new DefaultItemAdapter();
        recyclerView.setAdapter(mAdapter);
        final Drawable deleteDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_white);
        // Without the delete icon, swipe-to-delete is never attached and rows can't be swiped
        // away.
        if (deleteDrawable != null) {
            final ItemTouchHelper helper = new ItemTouchHelper(new SwipeToDeleteCallback(deleteDrawable) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                    final I swipedItem = mAdapter.getItem(viewHolder.getAdapterPosition());
                    showItemDeletedMessageWithUndo(String.format(getString("str_item_deleted"), "Item"), new SnackbarEventListener() {
                        @Override
                        public void onClose() {
                            // Deletion is passed on only when the message closes. The item is
                            // looked up by the holder's adapter position at swipe time.
                            notifyOnDeleteBtnClick(swipedItem);
                        }

                        @Override
                        public void onUndoClick() {
                            // The swipe only moves the row off screen and leaves the adapter data
                            // untouched, so rebinding all rows brings it back.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            helper.attachToRecyclerView(recyclerView);
        }
        ((TextView) mViewRoot.findViewById(R.id.view_recycler_with_title_tv_empty)).setText(emptyMessage());

        final FloatingActionButton addItemFab = mViewRoot.findViewById(R.id.fabAddItem);
        // The FAB is shown only when showFAB() is true. Its click listener is set in any case.
        if (showFAB()) {
            ViewExtensionsKt.initialShowWorkaround(addItemFab);
        }
        addItemFab.setOnClickListener(this);
        // This runs last, so subclasses see the adapter, swipe helper and FAB already set up.
        postInitUI();
    }

    /**
     * Called to notify any listeners about the deleteBtn onClick event.
     *
     * @param item The selected item to be deleted.
     */
    protected void notifyOnDeleteBtnClick(I item) {
    }

    /**
     * Should show a floating action button to add item.
     *
     * @return {@code true} if FAB should be shown, {@code false} otherwise.
     */
    protected boolean showFAB() {
        return false;
    }

    /**
     * Text to indicate, that the list is empty and no items could be found.
     *
     * @return The text to display when the list is empty.
     */
    protected String emptyMessage() {
        return getString("str_empty_list");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recycler_with_title;
    }

    @Override
    protected boolean enableScroll() {
        return false;
    }

    @Override
    protected void updateUI() {
        // Each update resets the selection to getInitialSelectedItem(), replacing any selection
        // made by clicking.
        mSelectedItem = getInitialSelectedItem();
        final List<I> items = getItems(mModel);
        // mAdapter is only created in initUI, so updateUI must not run before it.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh(Bundle args) {

    }

    @Override
    public final boolean onBackPressed() {
        // This is final so that subclasses change back handling through onBack().
        return onBack();
    }

    /**
     * Can be used to overwrite onBackPressed.
     *
     * @return {@code true} if the back press was handled, {@code false} otherwise.
     */
    protected boolean onBack() {
        return false;
    }

    /**
     * Called when an item was selected from the list.
     *
     * @param item The item selected.
     */
    protected abstract void onItemSelected(I item);

    /**
     * Called when the user wants to add a new item.
     */
    protected abstract void openAddItemView();

    /**
     * Returns the current selected item or null if none is selected.
     *
     * @return Selected item.
     */
    protected abstract I getInitialSelectedItem();

    /**
     * Called at the end of initUI, after the UI has been created.
     */
    protected abstract void postInitUI();

    /**
     * Returns the subtitle shown above the list.
     *
     * @return Subtitle of the list.
     */
    protected abstract String getSubTitle();

    /**
     * Returns the list of selectable items within the list.
     *
     * @param model The model to fill the list from.
     * @return The list of selectable items.
     */
    protected abstract List<I> getItems(M model);

    /**
     * Returns the text for given item.
     *
     * @param item The item to get the text from.
     * @return The value of the item or null.
     */
    protected abstract String getItemText(I item);

    class DefaultItemViewHolder extends RecyclerView.ViewHolder {
        private ItemSinglelineWithDefaultBinding binding;

        public DefaultItemViewHolder(ItemSinglelineWithDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(I itemText) {
            binding.setData(itemText);
            binding.executePendingBindings();
        }
    }

    private class DefaultItemAdapter extends AbstractRecyclerAdapter<I, DefaultItemViewHolder> {

        private View mActiveSelectionMark;

        @Override
        protected int getLayoutIdFor(int i) {
            return R.layout.item_singleline_with_default;
        }

        @Override
        protected DefaultItemViewHolder initViewHolder(ViewGroup parent) {
            ItemSinglelineWithDefaultBinding binding = ItemSinglelineWithDefaultBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new DefaultItemViewHolder(binding);
        }

        @Override
        protected void updateViewHolder(final I item, final DefaultItemViewHolder itemViewHolder, int i) {
            // The mark is set only when the row's item is the same instance as mSelectedItem; an
            // equal but distinct instance gets no mark. Rows that don't match have their mark
            // hidden.
            if (item == mSelectedItem) {
                setSelection(itemViewHolder);
            } else {
                final View mark = itemViewHolder.binding.itemSinglelineWithDefaultMark;
                mark.setVisibility(View.INVISIBLE);
                if (mActiveSelectionMark == mark) {
                    mActiveSelectionMark = null;
                }
            }
            itemViewHolder.binding.itemSinglelineWithDefaultEt.setText(StringExtensionsKt.fitLongText(getItemText(item)));
            itemViewHolder.binding.itemSinglelineWithDefaultEt.setOnClickListener(v -> {
                // A click selects only when canPerformClick() allows it and the item differs from
                // the current selection, or nothing is selected yet. Clicking the selected item
                // again does nothing. The mark is not moved here.
                if ((mSelectedItem != null && !mSelectedItem.equals(item) && canPerformClick()) || (mSelectedItem == null && canPerformClick())) {
                    mSelectedItem = item;
                    onItemSelected(item);
                }
            });
        }

        // Fades out the previous selection mark (if any) before fading in the new one.
        private void setSelection(final AbstractItemListView<M, I>.DefaultItemViewHolder vH) {
            final View newSelectionMark = vH.binding.itemSinglelineWithDefaultMark;
            if (mActiveSelectionMark != null) {
                // The new mark fades in only after the old one has faded out, 150 ms each, so
                // about 300 ms in all.
                final boolean animated = ViewExtensionsKt.animateOut(mActiveSelectionMark, ViewExtensionsKt.DURATION_BRIEF, new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        ViewExtensionsKt.animateIn(newSelectionMark, ViewExtensionsKt.DURATION_BRIEF, null);
                    }
                });
                // animateOut reports that it did not animate, so its end callback can't be relied
                // on. Fading in directly keeps the new mark from staying hidden.
                if (!animated) {
                    ViewExtensionsKt.animateIn(newSelectionMark, ViewExtensionsKt.DURATION_BRIEF, null);
                }
            } else {
                ViewExtensionsKt.animateIn(newSelectionMark, ViewExtensionsKt.DURATION_BRIEF, null);
            }
            // This is updated at once, before any animation ends, so the next selection fades out
            // this mark.
            mActiveSelectionMark = newSelectionMark;
        }
    }
}
