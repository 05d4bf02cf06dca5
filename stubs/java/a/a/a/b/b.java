// Stand-in for the side-menu library's screenshot interface, which the pages implement.
package a.a.a.b;

import android.graphics.Bitmap;

public interface b {
    void L();

    Bitmap M();
}
