// Stand-in for the material intro-screen library's slide base (shipped short name r), which no
// registry here serves: a Fragment that tells the intro its colours and whether the user may move on.
package agency.tango.materialintroscreen;

import androidx.fragment.app.Fragment;

public abstract class r extends Fragment {

    /** Background colour resource of the slide. */
    public abstract int b();

    /** Colour resource of the Next button while the slide shows. */
    public abstract int c();

    /** Whether Next may leave this slide. */
    public abstract boolean d();

    /** What the user is told when Next may not leave this slide. */
    public abstract String e();
}
