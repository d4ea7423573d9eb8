package android.support.v4.app

// Workaround for illegal access to package-private method
/**
 * check if this fragment is currently in the backstack
 * @return true if the fragment is in the backstack, false if not or it is not in fragment manager
 */
fun Fragment.isOnBackstack(): Boolean {
	// Reads the package-private flag; this only compiles because the file declares the Fragment's
	// own package.
	return this.isInBackStack
}
