// Stand-in for the UpYun block upload SDK: the form fields and file bytes of one multipart POST.
package com.upyun.block.api.http;

import java.util.HashMap;
import java.util.Map;

/**
 * What HttpManager.doMutipartPost sends: the form fields, and the file part's bytes and name.
 */
public class PostData
{
	public Map<String, String> params = new HashMap<String, String>();
	public byte[] data;
	public String fileName;
}
