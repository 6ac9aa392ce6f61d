/*
 * Builds an RPC request whose body is a URL-encoded form with exactly one field. That field is
 * extParam, as Gson JSON, when it is set, or operationType when it is not. The code passed to the
 * constructor is stored in a public field, and serialize does not read it. Any failure while
 * building the body is rethrown as an RpcException with code 9, and the message carries the
 * params.
 */
package com.alipay.android.phone.mrpc.core.request;

import com.alipay.android.phone.mrpc.core.RpcException;

import com.google.gson.Gson;
import org.apache.http.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class ExtRpcRequest extends BaseRpcRequest {

    public int code;

    public Object extParam;

    public ExtRpcRequest(final int code, final String className, final Object param) {
		super(className, param);
		this.code = code;
	}

	@Override
	public final byte[] serialize() {
		try {
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			// Example: extParam {"a":1} becomes the body extParam=%7B%22a%22%3A1%7D, because
			// URLEncoder escapes the braces, quotes and colon.
			if (extParam != null) {
				pairs.add(new BasicNameValuePair("extParam", new Gson().toJson(extParam)));
			} else {
				pairs.add(new BasicNameValuePair("operationType", this.operationType));
			}
			StringBuilder body = new StringBuilder();
			for (BasicNameValuePair pair : pairs) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(pair.getName(), "utf-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "utf-8"));
			}
			// After URL encoding the text is pure ASCII, so the platform default charset used by
			// getBytes() yields the same bytes as UTF-8.
			return body.toString().getBytes();
		} catch (final Exception e) {
			// Any failure, including a null value passed to URLEncoder, is reported with code 9,
			// the request params and the cause's message.
			throw new RpcException(
					Integer.valueOf(9),
					"request  =" + this.params + ":"
							+ (e == null ? "" : e.getMessage()), e);
		}
    }

    @Override
	public final void setExtParam(final Object param) {
		this.extParam = param;
	}

}
