// Replacement of an outside API (attachment service client, cn.teldavel.yun.attach): attachment settings, read from attach.properties on the classpath.
package cn.teldavel.yun.attach.vo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Each value comes from the classpath file attach.properties, unless a system property of the
 * same name is set.
 */
public final class AttachSetting {

	private static final Properties PROPERTIES = new Properties();

	static {
		try (InputStream in = AttachSetting.class.getResourceAsStream("/attach.properties")) {
			if (in != null) {
				PROPERTIES.load(in);
			}
		} catch (IOException e) {
			throw new IllegalStateException("attach.properties cannot be read", e);
		}
	}

	private AttachSetting() {
	}

	private static String get(String key) {
		return System.getProperty(key, PROPERTIES.getProperty(key));
	}

	private static int getInt(String key) {
		return Integer.parseInt(get(key).trim());
	}

	/** Bean name of the StoragePlugin in use. */
	public static String getAttachPlugin() {
		return get("attach.plugin");
	}

	/** Local base directory of uploads, without a trailing "/". */
	public static String getUploadBase() {
		return get("attach.uploadBase");
	}

	/** FreeMarker template of the image directory, relative to the upload base, ending with "/". */
	public static String getImageUploadPath() {
		return get("attach.imageUploadPath");
	}

	/** Watermark image, relative to the web application root. */
	public static String getWatermarkImage() {
		return get("attach.watermarkImage");
	}

	/** Watermark opacity in percent. */
	public static int getWatermarkAlpha() {
		return getInt("attach.watermarkAlpha");
	}

	public static int getLargeMerchantImageWidth() {
		return getInt("attach.largeMerchantImageWidth");
	}

	public static int getLargeMerchantImageHeight() {
		return getInt("attach.largeMerchantImageHeight");
	}

	public static int getMediumMerchantImageWidth() {
		return getInt("attach.mediumMerchantImageWidth");
	}

	public static int getMediumMerchantImageHeight() {
		return getInt("attach.mediumMerchantImageHeight");
	}

	public static int getThumbnailMerchantImageWidth() {
		return getInt("attach.thumbnailMerchantImageWidth");
	}

	public static int getThumbnailMerchantImageHeight() {
		return getInt("attach.thumbnailMerchantImageHeight");
	}

	/** Allowed image file extensions, lower case. */
	public static String[] getUploadImageExtensions() {
		return get("attach.uploadImageExtensions").trim().toLowerCase().split("\\s*,\\s*");
	}

	/** Largest upload in MB. */
	public static int getUploadMaxSize() {
		return getInt("attach.uploadMaxSize");
	}
}
