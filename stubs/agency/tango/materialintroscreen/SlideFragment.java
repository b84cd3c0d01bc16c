// Stand-in for the material intro-screen library's slide base, which no registry here serves: a
// Fragment that tells the intro its colours and whether the user may move on.
package agency.tango.materialintroscreen;

import androidx.fragment.app.Fragment;

public abstract class SlideFragment extends Fragment {

    /** Background colour resource of the slide. */
    public abstract int backgroundColor();

    /** Colour resource of the Next button while the slide shows. */
    public abstract int buttonsColor();

    /** Whether Next may leave this slide. */
    public abstract boolean canMoveFurther();

    /** What the user is told when Next may not leave this slide. */
    public abstract String cantMoveFurtherErrorMessage();
}
