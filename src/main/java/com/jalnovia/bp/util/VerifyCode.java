/*
 * Paints a captcha onto an image the caller supplies and returns the four characters drawn, so the
 * caller can keep them and compare the user's answer; the whole image is filled white first.
 */
package com.jalnovia.bp.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;

/**
 * 验证码
 */
public class VerifyCode {

	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 在图片上绘制4位随机字符，返回所绘字符
	 */
	public static String drawRandomText(int width, int height, BufferedImage verifyImg) {
		Graphics2D graphics = verifyImg.createGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, width, height);
		graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height / 2));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			char c = CHARS.charAt(RANDOM.nextInt(CHARS.length()));
			// Each colour channel stays below 150, which keeps every character dark on the white
			// fill.
			graphics.setColor(new Color(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
			// Character i starts at width/5*i + width/10 on a baseline two thirds down; a width of
			// 100 gives x positions 10, 30, 50 and 70.
			graphics.drawString(String.valueOf(c), width / 5 * i + width / 10, height * 2 / 3);
			text.append(c);
		}
		graphics.dispose();
		return text.toString();
	}
}
