package com.drasatix.TweenAccessors;

/**
 * Mutable float holder, starting at 1.0, with a plain getter and setter.
 */
public class Value {
	private float val=1.0f;
	
	public float getValue(){
		return this.val; 
	}
	
	public void setValue(float nuevo){
		this.val=nuevo; 
	}
}
