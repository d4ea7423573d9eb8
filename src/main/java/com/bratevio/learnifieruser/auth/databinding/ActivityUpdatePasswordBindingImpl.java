/*
 * Keeps the activity_update_password views in step with the loading flag of an
 * UpdatePasswordView.State. The constructor resolves the views into a slot array, clears their
 * binding tags and calls invalidateAll, which marks everything dirty and schedules the first bind.
 * setViewState stores the new state, sets its own dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and, when either low bit is set, rewrites the
 * bound views. mDirtyFlags is the only state shared between these calls, and every access is
 * guarded by synchronizing on this.
 */
package com.bratevio.learnifieruser.auth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.bratevio.learnifieruser.auth.BR;
import com.bratevio.learnifieruser.auth.R;
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordView;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists views that carry an id but no binding expression, each with its slot in the
        // bindings array. Slots 0 to 4 hold the root and the tagged views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tl_password, 6);
        sViewsWithIds.put(R.id.tl_confirm_password, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the four tagged views at 1 to 4 and the three id-only views
        // at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[6]
            , (Toolbar) bindings[5]
            );
        // These tags only served to locate the views during mapBindings, so they are cleared once
        // the views are held.
        this.btnResetPass.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means every binding is stale. It falls inside the 0x3 mask, so the next
                // executeBindings rewrites all bound views even when the state is unchanged.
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
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((UpdatePasswordView.State) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable UpdatePasswordView.State ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 marks the state variable as changed. Setting the same or a null state still
            // forces a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are tracked (local field count 0), so
        // field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setViewState call made during the bind
            // re-marks its bit for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdatePasswordView.State viewState = mViewState;
        boolean viewStateLoading = false;
        boolean viewStateLoadingViewDisable = false;
        int viewStateLoadingViewDisableViewStateLoadingViewEnableViewStateLoadingViewEnable = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null state leaves loading false, which enables the inputs and hides the
                // progress bar.
                if (viewState != null) {
                    // read viewState.loading
                    viewStateLoading = viewState.getLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewStateLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !viewState.loading
                viewStateLoadingViewDisable = !viewStateLoading;

                // read viewState.loading ? View.VISIBLE : View.GONE
                viewStateLoadingViewDisableViewStateLoadingViewEnableViewStateLoadingViewEnable = ((viewStateLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with loading true, the button and both fields are disabled and the progress
            // bar is VISIBLE. With loading false, they are enabled and the bar is GONE, so it
            // takes no layout space.
            this.btnResetPass.setEnabled(viewStateLoadingViewDisable);
            this.etConfirmPassword.setEnabled(viewStateLoadingViewDisable);
            this.etPassword.setEnabled(viewStateLoadingViewDisable);
            this.progress.setVisibility(viewStateLoadingViewDisableViewStateLoadingViewEnableViewStateLoadingViewEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
