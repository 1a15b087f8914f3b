// Replaces the outside image library's 3x3 convolution, which no registry serves.
package ru.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionMatrix {
	private final double[][] matrix;
	public double Factor = 1;
	public double Offset = 0;

	public ConvolutionMatrix(int size) {
		matrix = new double[size][size];
	}

	public void applyConfig(double[][] config) {
		for (int y = 0; y < matrix.length; y++)
			matrix[y] = config[y].clone();
	}

	/**
	 * Each inner pixel's red, green and blue become its 3x3 neighbourhood weighted by the matrix,
	 * divided by Factor, plus Offset, within 0..255; its alpha stays. Border pixels stay as in src.
	 */
	public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix m) {
		int width = src.getWidth();
		int height = src.getHeight();
		Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
		for (int y = 1; y < height - 1; y++) {
			for (int x = 1; x < width - 1; x++) {
				double r = 0, g = 0, b = 0;
				for (int j = 0; j < 3; j++) {
					for (int i = 0; i < 3; i++) {
						int pixel = src.getPixel(x + i - 1, y + j - 1);
						r += Color.red(pixel) * m.matrix[j][i];
						g += Color.green(pixel) * m.matrix[j][i];
						b += Color.blue(pixel) * m.matrix[j][i];
					}
				}
				result.setPixel(x, y, Color.argb(Color.alpha(src.getPixel(x, y)),
						channel(r, m), channel(g, m), channel(b, m)));
			}
		}
		return result;
	}

	private static int channel(double sum, ConvolutionMatrix m) {
		return Math.min(255, Math.max(0, (int) (sum / m.Factor + m.Offset)));
	}
}
