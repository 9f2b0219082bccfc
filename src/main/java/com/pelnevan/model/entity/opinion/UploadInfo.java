/*
 * Extends BaseMsg with three strings, bucket, policy and signature, which the accessors store and
 * return without change.
 */
package com.pelnevan.model.entity.opinion;

import com.pelnevan.model.entity.base.BaseMsg;

public class UploadInfo extends BaseMsg {
	String bucket;
	String policy;
	String signature;

	public String getBucket() {
		return bucket;
	}

	public String getPolicy() {
		return policy;
	}

	public String getSignature() {
		return signature;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
