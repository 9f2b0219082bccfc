/*
 * Extends BaseMsg with three strings named bucket, policy and signature, so one object carries
 * them alongside the inherited errorMsg and status. All three start null and are stored exactly as
 * given.
 */
package author.pelnevan.model.entity.opinion;

import author.pelnevan.model.entity.base.BaseMsg;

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
