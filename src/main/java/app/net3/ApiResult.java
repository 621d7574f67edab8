/*
 * Wraps a parsed API response: message text, a status read from the JSON "code" field, and a typed
 * result payload.
 */
package app.net3;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> implements Serializable {

	private String msg;

	/**
	 * Stays -1, which isSuccess rejects, when the JSON has no code field.
	 */
	@SerializedName("code")
	private int status = -1;

	private T result;


	/**
	 * 请求成功
	 */
	public boolean isSuccess() {
		return status == 0 || status == 200;
	}
	
	public String getMessage() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	private T data;

	public T getResult() {
		return result;
	}

}
