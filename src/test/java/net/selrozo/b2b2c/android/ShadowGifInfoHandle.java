// Stand-in for android-gif-drawable's native decoder (libpl_droidsonroids_gif.so is built for Android and can't load on
// the Robolectric host): only the native members GifDrawable reaches; frames are decoded by the JVM's GIF reader.
package net.selrozo.b2b2c.android;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private static final class Gif {
        final List<BufferedImage> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int next;
    }

    private static final Map<Long, Gif> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
        // No native library to load.
    }

    private static long open(InputStream in) throws IOException {
        Gif gif = new Gif();
        try (ImageInputStream iis = ImageIO.createImageInputStream(in)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(iis);
            for (int i = 0; i < reader.getNumImages(true); i++) {
                gif.frames.add(reader.read(i));
                gif.delays.add(delay(reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0")));
            }
        } catch (RuntimeException e) {
            throw new IOException("not a GIF", e);
        }
        if (gif.frames.isEmpty()) throw new IOException("GIF without frames");
        long id = IDS.incrementAndGet();
        OPEN.put(id, gif);
        return id;
    }

    /** The frame's delay in ms from its graphic control extension (1/100 s), 100 ms when none is given. */
    private static int delay(Node n) {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if ("GraphicControlExtension".equals(c.getNodeName()))
                return Integer.parseInt(c.getAttributes().getNamedItem("delayTime").getNodeValue()) * 10;
        return 100;
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        in.getChannel().position(offset);
        return open(in);
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws IOException {
        return open(new ByteArrayInputStream(bytes));
    }

    @Implementation
    protected static long openStream(InputStream stream) throws IOException {
        return open(stream);
    }

    @Implementation
    protected static long openFile(String path) throws IOException {
        return open(Files.newInputStream(Paths.get(path)));
    }

    /** Draws the next frame into the bitmap; answers the time to the frame after it, or -1 after the last. */
    @Implementation
    protected static long renderFrame(long ptr, Bitmap bitmap) {
        Gif gif = OPEN.get(ptr);
        if (gif == null) return -1;
        BufferedImage f = gif.frames.get(gif.next);
        int w = Math.min(f.getWidth(), bitmap.getWidth()), h = Math.min(f.getHeight(), bitmap.getHeight());
        bitmap.setPixels(f.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
        int shown = gif.next;
        gif.next = (gif.next + 1) % gif.frames.size();
        return gif.frames.size() > 1 ? gif.delays.get(shown) : -1;
    }

    @Implementation
    protected static void free(long ptr) {
        OPEN.remove(ptr);
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return OPEN.get(ptr).frames.get(0).getWidth();
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return OPEN.get(ptr).frames.get(0).getHeight();
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return OPEN.get(ptr).frames.size();
    }

    @Implementation
    protected static int getCurrentFrameIndex(long ptr) {
        Gif gif = OPEN.get(ptr);
        return gif == null ? 0 : (gif.next + gif.frames.size() - 1) % gif.frames.size();
    }

    @Implementation
    protected static int getDuration(long ptr) {
        int sum = 0;
        for (int d : OPEN.get(ptr).delays) sum += d;
        return sum;
    }
}
