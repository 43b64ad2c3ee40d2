// Stand-in for Fragmentation (me.yokeyword.fragmentation) in this project: the fragment type
// SupportActivity loads; a plain support Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
