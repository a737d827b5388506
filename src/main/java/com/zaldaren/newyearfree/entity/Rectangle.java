/*
 * Holds four floats fixed at construction and returns them unchanged; nothing here checks them, so
 * a negative width or swapped bounds pass through exactly as given.
 */
package com.zaldaren.newyearfree.entity;

/**
 * A plain rectangle of scene values: position and size, or, for the smoke speed, four velocity
 * bounds kept in the same slots.
 */
public class Rectangle {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
