// Replacement of an outside library (cn.teldavel.tools): image zoom and watermark with headless AWT/ImageIO.
package cn.teldavel.tools.util;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

public final class ImageUtils {

	/** Where the watermark goes; {@code no} leaves the image as it is. */
	public enum WatermarkPosition {
		no, topLeft, topRight, center, bottomLeft, bottomRight
	}

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private ImageUtils() {
	}

	/**
	 * Scales src down to fit width x height, keeping its proportions, and writes it to dest as JPEG.
	 * I/O failures are thrown as {@link UncheckedIOException}.
	 */
	public static void zoom(File src, File dest, int width, int height) {
		BufferedImage source = read(src);
		double scale = Math.min(1d, Math.min((double) width / source.getWidth(), (double) height / source.getHeight()));
		int w = Math.max(1, (int) Math.round(source.getWidth() * scale));
		int h = Math.max(1, (int) Math.round(source.getHeight() * scale));
		BufferedImage target = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = target.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.drawImage(source.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
		g.dispose();
		write(target, dest);
	}

	/**
	 * Draws the watermark on src at the position with alpha (0-100) and writes dest (which may be
	 * src). A missing or unreadable watermark, or position {@code no}, gives a plain copy. I/O
	 * failures are thrown as {@link UncheckedIOException}.
	 */
	public static void addWatermark(File src, File dest, File watermark, WatermarkPosition position, int alpha) {
		BufferedImage mark = null;
		try {
			mark = position == null || position == WatermarkPosition.no || watermark == null || !watermark.isFile()
					? null : ImageIO.read(watermark);
		} catch (IOException e) {
			// an unreadable watermark is treated as a missing one
		}
		if (mark == null) {
			try {
				if (!src.getCanonicalFile().equals(dest.getCanonicalFile())) {
					Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return;
		}
		BufferedImage source = read(src);
		BufferedImage target = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = target.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, source.getWidth(), source.getHeight());
		g.drawImage(source, 0, 0, null);
		int x = source.getWidth() - mark.getWidth();
		int y = source.getHeight() - mark.getHeight();
		if (position == WatermarkPosition.topLeft || position == WatermarkPosition.bottomLeft) {
			x = 0;
		} else if (position == WatermarkPosition.center) {
			x /= 2;
		}
		if (position == WatermarkPosition.topLeft || position == WatermarkPosition.topRight) {
			y = 0;
		} else if (position == WatermarkPosition.center) {
			y /= 2;
		}
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(100, alpha)) / 100f));
		g.drawImage(mark, x, y, null);
		g.dispose();
		write(target, dest);
	}

	private static BufferedImage read(File file) {
		try {
			BufferedImage image = ImageIO.read(file);
			if (image == null) {
				throw new IOException("not an image: " + file);
			}
			return image;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes in the format of the file's extension, JPEG when it has none that ImageIO knows. */
	private static void write(BufferedImage image, File dest) {
		String name = dest.getName();
		String format = name.lastIndexOf('.') < 0 ? "jpg" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		try {
			if (!ImageIO.write(image, format, dest)) {
				ImageIO.write(image, "jpg", dest);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
