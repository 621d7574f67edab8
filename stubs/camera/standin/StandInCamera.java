// Stand-in for the device camera the scan screen drives (CameraX / Camera2 on a phone), which has
// no hardware here: takePicture renders a frame (a light sheet on a dark background) and writes it
// as a real JPEG file, as a capture to a file would.
package camera.standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StandInCamera {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /** Captures one frame into a new JPEG file in dir and returns it. */
    public File takePicture(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        Paint sheet = new Paint();
        sheet.setColor(Color.WHITE);
        canvas.drawRect(WIDTH / 4f, HEIGHT / 8f, WIDTH * 3 / 4f, HEIGHT * 7 / 8f, sheet);
        File file = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        frame.recycle();
        return file;
    }
}
