/*
 * Ties the sign-up form layout to a SignUpView.State. The constructor maps the inflated views into
 * an array and passes them to the superclass. setViewState stores the state and marks it dirty,
 * and executeBindings later reads the dirty bits under a lock and applies the loading flag. While
 * loading, the progress bar shows and the sign-up button and the three text fields are disabled;
 * otherwise the bar is gone and they are enabled.
 */
package com.bratevio.learnifieruser.auth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bratevio.learnifieruser.auth.ui.signup.SignUpView;

import com.bratevio.learnifieruser.auth.BR;
import com.bratevio.learnifieruser.auth.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child is found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.et_first_name, 1);
        sViewsWithIds.put(R.id.et_last_name, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
        sViewsWithIds.put(R.id.btn_sign_up, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.btn_sign_in, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array: slot 0 for the root plus slots 1 to 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so hasPendingBindings reports true. A rebind then clears that
        // bit without changing any view, because only bit 0x1 drives the updates in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped here.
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
            setViewState((SignUpView.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(SignUpView.State viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // reading and clearing the flags.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setViewState call made during the
            // view updates below leaves a fresh bit for the next pass, instead of being wiped.
            mDirtyFlags = 0;
        }
        SignUpView.State viewState = mViewState;
        boolean viewStateLoading = false;

        if ((dirtyFlags & 0x1L) != 0) {
            // A null state counts as not loading: the progress bar is GONE and the button and
            // fields are enabled.
            if (viewState != null) {
                viewStateLoading = viewState.getLoading();
            }
            this.progress.setVisibility(viewStateLoading ? View.VISIBLE : View.GONE);
            this.btnSignUp.setEnabled(!viewStateLoading);
            this.etFirstName.setEnabled(!viewStateLoading);
            this.etLastName.setEnabled(!viewStateLoading);
            this.etEmail.setEnabled(!viewStateLoading);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
