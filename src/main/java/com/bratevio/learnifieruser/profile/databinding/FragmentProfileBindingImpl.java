/*
 * Binds the profile layout. Construction maps the root and seven children into slots by id, gives
 * the children to the parent's fields and schedules a first bind. Only the view state is bound:
 * setting it, directly or through setVariable, marks bit 0x1 of mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When that bit is set, it drives the
 * progress bar and the confirm button from the state's loading flag; the name fields, spinner,
 * photo and error text are not touched here.
 */
package com.bratevio.learnifieruser.profile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView;

import com.bratevio.learnifieruser.profile.BR;
import com.bratevio.learnifieruser.profile.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 7 must line up with the casts in the private constructor; for example,
        // R.id.spinner in slot 4 is cast to Spinner.
        sViewsWithIds = new SparseIntArray();
        // Every child is found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.et_firstname, 2);
        sViewsWithIds.put(R.id.et_lastname, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array: the root in slot 0 and seven child slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (Spinner) bindings[4]
            , (TextView) bindings[5]
            , (Button) bindings[6]
            , (ProgressBar) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared, then setRootTag(root) records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2 rather than adding to them, then schedules a
                // rebind. hasPendingBindings stays true until executeBindings resets the flags to
                // 0.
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
        // BR.viewState is the only id handled, and other ids return false. A value of the wrong
        // type throws ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((ProfileView.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(ProfileView.State viewState) {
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
            // Taking and zeroing the flags in one locked step means a state set during this pass
            // raises its bit again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileView.State viewState = mViewState;
        boolean viewStateLoading = false;

        if ((dirtyFlags & 0x1L) != 0) {
            // A null state means not loading: progress is GONE and btnConfirm enabled.
            // getLoading() true gives a VISIBLE progress bar and a disabled button.
            if (viewState != null) {
                viewStateLoading = viewState.getLoading();
            }
            this.progress.setVisibility(viewStateLoading ? View.VISIBLE : View.GONE);
            this.btnConfirm.setEnabled(!viewStateLoading);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
