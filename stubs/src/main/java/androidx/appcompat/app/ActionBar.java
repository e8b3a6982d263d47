// Stand-in for the AndroidX AppCompat action bar, handing on to the framework action bar.
package androidx.appcompat.app;

public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // shows the up arrow
    public void s(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // shows the home item
    public void t(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
