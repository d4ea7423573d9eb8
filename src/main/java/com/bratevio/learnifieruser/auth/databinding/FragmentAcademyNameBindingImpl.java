/*
 * Drives the fragment_academy_name views from an AcademyNameView.State. The constructor maps the
 * views into slots, clears the tags on the bound ones and calls invalidateAll to schedule the
 * first bind. setViewState stores the state, sets a dirty bit and requests a rebind.
 * executeBindings then reads three state values in one pass: loading, the field-state drawable
 * resource and the next-button flag. It applies them to the input, the button and the progress
 * bar. Access to mDirtyFlags is always guarded by synchronizing on this, so setters and the bind
 * pass can run from different threads without losing updates.
 */
package com.bratevio.learnifieruser.auth.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevio.learnifieruser.auth.BR;
import com.bratevio.learnifieruser.auth.R;
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNameView;
import com.bratevio.learnifieruser.common.utils.binding.TextViewBindingAdaptersKt;

public class FragmentAcademyNameBindingImpl extends FragmentAcademyNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Records slots for views that have an id but no binding expression. These are slots 4 to
        // 9; slots 1 to 3 are the bound views and 0 is the root.
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.iv_fish, 5);
        sViewsWithIds.put(R.id.tv_sign_in, 6);
        sViewsWithIds.put(R.id.tv_enter_academy, 7);
        sViewsWithIds.put(R.id.tv_terms, 8);
        sViewsWithIds.put(R.id.tv_ixtaza, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAcademyNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAcademyNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // The binding tags were only needed to locate these views in mapBindings, so they are
        // cleared afterwards.
        this.btnNext.setTag(null);
        this.etAcademyName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Being inside the 0x3 mask, it makes the next pass
                // rewrite every bound view.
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
            setViewState((AcademyNameView.State) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable AcademyNameView.State ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // 0x1 marks a new state object. It is set even when the same instance is passed again,
            // so each call forces a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered, so only setViewState
        // and invalidateAll schedule binds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a state set mid-bind survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        AcademyNameView.State viewState = mViewState;
        int fieldStateDrawableRes = 0;
        boolean viewStateBtnNextEnabled = false;
        boolean viewStateLoading = false;
        boolean viewStateLoadingViewDisable = false;
        int viewStateLoadingViewDisableViewStateLoadingViewEnableViewStateLoadingViewEnable = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null state, all three values keep their defaults: not loading, drawable 0
                // and button disabled.
                if (viewState != null) {
                    // read viewState.loading
                    viewStateLoading = viewState.getLoading();
                    // read viewState.fieldStateDrawableRes
                    fieldStateDrawableRes = viewState.getFieldStateDrawableRes();
                    // read viewState.btnNextEnabled
                    viewStateBtnNextEnabled = viewState.getBtnNextEnabled();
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

            // The button follows btnNextEnabled alone and not the loading flag, while the input is
            // disabled whenever loading is true.
            this.btnNext.setEnabled(viewStateBtnNextEnabled);
            this.etAcademyName.setEnabled(viewStateLoadingViewDisable);
            // Passes fieldStateDrawableRes as the third of four drawable arguments, with 0 for the
            // other three.
            TextViewBindingAdaptersKt.bindDrawables(this.etAcademyName, 0, 0, fieldStateDrawableRes, 0);
            // Example: loading true shows the bar (VISIBLE); false hides it with GONE, so it also
            // takes no layout space.
            this.pbNext.setVisibility(viewStateLoadingViewDisableViewStateLoadingViewEnableViewStateLoadingViewEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
