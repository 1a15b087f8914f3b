// Shared by the replacements for the outside image library's filters: runs a com.jhlabs.image
// filter on ARGB pixels through a BufferedImage.
package ru.photoeditor.filtres;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

abstract class PixelFilter {
	private final BufferedImageOp op;

	PixelFilter(BufferedImageOp op) {
		this.op = op;
	}

	/** ARGB pixels in rows of width in, a same-sized array out. */
	public int[] filter(int[] pixels, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		return op.filter(image, null).getRGB(0, 0, width, height, null, 0, width);
	}
}
