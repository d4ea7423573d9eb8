/*
 * Concrete binding behind FragmentSignInBinding. The constructor maps six child views by id and
 * hands them to the superclass. Pending work is kept as bits in mDirtyFlags under
 * synchronized(this). setViewState sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits, and when 0x1 was set it toggles the progress bar and enables or disables the
 * button and both input fields from the state's loading flag.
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
import com.bratevio.learnifieruser.auth.ui.signin.SignInView;

import com.bratevio.learnifieruser.auth.BR;
import com.bratevio.learnifieruser.auth.R;

public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slot numbers; the 7 passed to mapBindings counts these six slots plus the
        // root at 0.
        sViewsWithIds = new SparseIntArray();
        // Every child is found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.btn_sign_in, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tv_forgot_password, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that the mapper matched is cleared from the root once the views are found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flags give way to 0x2, which keeps hasPendingBindings true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewState (1) is accepted; any other id returns false and changes nothing. A
        // null value is stored, and a value of the wrong type throws ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((SignInView.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(SignInView.State viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // The OR keeps earlier bits that have not been applied yet.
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
            // The bits are read and cleared together under the lock, so a change made during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInView.State viewState = mViewState;
        boolean viewStateLoading = false;

        if ((dirtyFlags & 0x1L) != 0) {
            // A null state counts as not loading. Example: when loading is true, the progress bar
            // is VISIBLE and the button, email field and password field are disabled; when it is
            // false, the progress bar is GONE and all three are enabled.
            if (viewState != null) {
                viewStateLoading = viewState.getLoading();
            }
            this.progress.setVisibility(viewStateLoading ? View.VISIBLE : View.GONE);
            this.btnSignIn.setEnabled(!viewStateLoading);
            this.etEmail.setEnabled(!viewStateLoading);
            this.etPassword.setEnabled(!viewStateLoading);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
