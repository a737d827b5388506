/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;

public class Layer extends Entity {
	private final ArrayList<Entity> mEntities = new ArrayList<Entity>();

	public Layer() {
		super(0, 0);
	}

	public void addEntity(final Entity pEntity) {
		this.mEntities.add(pEntity);
	}

	public Entity getEntity(final int pIndex) {
		return this.mEntities.get(pIndex);
	}

	public int getEntityCount() {
		return this.mEntities.size();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.mEntities.size(); i++) {
			this.mEntities.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
