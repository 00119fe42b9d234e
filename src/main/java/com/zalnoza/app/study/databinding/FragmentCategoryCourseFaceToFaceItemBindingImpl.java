/*
 * Binds a fragment layout whose root ConstraintLayout holds an included empty-list layout, a
 * RecyclerView used as a tab strip and a ViewPager2 page. The constructor maps the inflated views
 * into a four-slot array, passes them to the superclass and marks the binding dirty. A change
 * reported by the included binding sets flag 0x1 through onFieldChange, and executeBindings clears
 * every flag and rebinds the included layout. mDirtyFlags is only read or written under the
 * instance lock.
 */
package com.zalnoza.app.study.databinding;

import com.zalnoza.app.study.R;

public class FragmentCategoryCourseFaceToFaceItemBindingImpl
		extends FragmentCategoryCourseFaceToFaceItemBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Slot 0, the root, holds one include whose binding goes to slot 1.
		sIncludes =
				new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[] {"layout_empty_list_data_white_bg"},
				new int[] {1}, new int[] {R.layout.layout_empty_list_data_white_bg});
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 2 and 3 hold the tab strip and page, looked up by id.
		sViewsWithIds.put(R.id.tab_layout, 2);
		sViewsWithIds.put(R.id.page, 3);
	}

	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public FragmentCategoryCourseFaceToFaceItemBindingImpl(
			androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private FragmentCategoryCourseFaceToFaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// One local field is observed, the included binding as field 0. The casts follow the
		// superclass argument order, not slot order.
		super(bindingComponent, root, 1
			, (com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBinding) bindings[1]
			, (androidx.viewpager2.widget.ViewPager2) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2L marks a full rebind. The included binding is invalidated too, so its views
				// refresh as well.
				mDirtyFlags = 0x2L;
		}
		empty.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout also counts as pending here.
		if (empty.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		empty.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeEmpty((com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeEmpty(com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBinding Empty, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					// Records that the included binding changed. Other field ids are ignored and
					// return false.
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// This layout sets no values of its own, so only the included binding is run.
		executeBindingsOn(empty);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): empty
		flag 1 (0x2L): null
	flag mapping end*/
}
