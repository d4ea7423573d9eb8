/*
 * Binds the notifications layout. The constructor finds the root and three children by id, passes
 * them to the parent's fields and schedules a first bind. setViewState, called directly or through
 * setVariable, records the one bindable state as bit 0x1 of mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When that bit is set, it shows or
 * hides the progress bar and enables, disables and checks the switch from the state.
 */
package com.bratevio.learnifieruser.profile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView;

import com.bratevio.learnifieruser.profile.BR;
import com.bratevio.learnifieruser.profile.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 match the casts to Toolbar, Switch and ProgressBar in the private
        // constructor, so the numbers and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        // Every child is found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.switcher_notification, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root in slot 0 plus three child slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (Switch) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 and schedules a rebind; hasPendingBindings
                // reports true until executeBindings clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewState is accepted, and any other id returns false. A value that is not a
        // NotificationsView.State throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((NotificationsView.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(NotificationsView.State viewState) {
        // The field is written before bit 0x1 is set, so the next executeBindings reads this
        // value.
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock keeps a setViewState call made
            // during the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsView.State viewState = mViewState;
        boolean viewStateLoading = false;

        if ((dirtyFlags & 0x1L) != 0) {
            // With a null state, loading stays false, so the progress bar is GONE and the switch
            // enabled. With getLoading() true, the bar is VISIBLE and the switch disabled.
            if (viewState != null) {
                viewStateLoading = viewState.getLoading();
            }
            this.progress.setVisibility(viewStateLoading ? View.VISIBLE : View.GONE);
            this.switcherNotification.setEnabled(!viewStateLoading);
            // The checked state is copied only from a non-null state, so setting the state to null
            // leaves the switch's position as it was.
            if (viewState != null) {
                this.switcherNotification.setChecked(viewState.isChecked());
            }
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
