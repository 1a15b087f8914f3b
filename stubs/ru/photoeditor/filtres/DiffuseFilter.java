// Replaces the outside image library's diffuse filter, which no registry serves; the work is
// handed on to com.jhlabs.image.DiffuseFilter with its default settings.
package ru.photoeditor.filtres;

import java.awt.image.BufferedImage;

public class DiffuseFilter {
	/** ARGB pixels in rows of width in, a same-sized array out. */
	public int[] filter(int[] pixels, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		return new com.jhlabs.image.DiffuseFilter().filter(image, null).getRGB(0, 0, width, height, null, 0, width);
	}
}
