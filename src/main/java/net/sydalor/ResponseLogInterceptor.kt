/*
 * OkHttp interceptor that hands the request to the chain cast as f_2 and returns the resulting
 * response unchanged. Exceptions raised there are logged and rethrown. For bodies that
 * HttpContentTypes calls text, it copies the body into a cloned buffer and decodes it through
 * decodeBody, which honours gzip or zlib Content-Encoding and the body's charset. Extra work is
 * gated on LogUtils.showLog.
 */
package net.sydalor

import app.timeout.h_2
import android.util.Log
import com.free.baselib.util.LogUtils
import com.free.baselib.util.ZipHelper
import kotlin.text.l_2
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import rd.f_2
import java.io.IOException
import java.nio.charset.Charset

class ResponseLogInterceptor : Interceptor {
	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		// The cast throws ClassCastException for any chain that is not an f_2.
		val httpRealInterceptorChain:f_2= chain as f_2
		if (LogUtils.showLog){
			val customLog = httpRealInterceptorChain.e
			val requestBody = customLog.body
			if (requestBody != null) {
				HttpContentTypes.isTextContent(requestBody.contentType())
			}
		}
		val start : Long
		val request = httpRealInterceptorChain.e
		val response:Response
		val showLog = LogUtils.showLog
		if (showLog){
		 	start=System.nanoTime()
		}
		// Any exception is logged with its message, when it has one, then rethrown so the caller
		// still sees the failure.
		response = try {
			httpRealInterceptorChain.b(request)
		} catch (e: Exception) {
			val msg : String? =e.message
			msg?.let { msg ->
				Log.d("Http Error: %s", msg)
			}
			throw e
		}
		if (showLog){
			 System.nanoTime()
		}
		val responseBody:ResponseBody? =response.body
		val responseHeaders:Headers= response.headers
		if (responseBody!=null)
		{
			val contentType:MediaType?=responseBody.contentType()
			// Only bodies whose media type is present and counted as text are read; other bodies
			// are left alone.
			if (contentType!=null&&HttpContentTypes.isTextContent(contentType)){
				try {
 					val source= response.newBuilder().build().body!!
					val bodySource = source.source()
					bodySource.D(Long.MAX_VALUE)
					val buffer=bodySource.y().clone()
					val contentEncoding = responseHeaders.get("Content-Encoding")
					val responseData = decodeBody(source, contentEncoding, buffer)
				}catch (e:IOException){
					e.printStackTrace()
					e.message
				}
			}  
		}
		if (showLog){
			val req = request.url
			val url= req.c()
			// In OkHttp a null networkResponse means the response came from cache.
			val isFrommCache = response.networkResponse==null
			val networkResponse:Response? = response.networkResponse
			// Uses the network request's headers when there is a network response, else the
			// response's own headers.
			val headersString:String = networkResponse?.request?.headers?.toString()?:responseHeaders.toString()
			val responseUrl = response.request.url
			if (responseBody!=null){
				val contentType:MediaType?=responseBody.contentType()
				if (contentType!=null&&HttpContentTypes.isTextContent(contentType)){
					val code = response.code
				   when{
 					   (code.toString()=="500")->{
					   }
					  (code.toString()=="501")->{
					  }
					  (code.toString()=="502")->{
						}
 					  (code.toString()=="503")->{
   					  }
					  (code.toString()=="504")->{
					  }
					  (code.toString()=="505")->{
					  }
				   }
				}
			}
		}
 		return response	 
	}
	
	companion object{
		/**
		 * Resolves the charset, then picks by Content-Encoding: when l_2.r accepts "gzip" or
		 * "zlib", the buffer's bytes go to the matching ZipHelper decompressor with the charset
		 * name; any other encoding, or no header, decodes the buffer directly with the charset.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun decodeBody(responseBody: ResponseBody, contentEncoding:String?,bufferClone:h_2): String? {
			val charset= Charset.forName("UTF-8")
			var charset1: Charset? = charset
			val contentType = responseBody.contentType()
			// MediaType.charset returns the given default when the type names none, so charset1
			// stays UTF-8 and the later non-null assertions hold.
			contentType?.let {charset1 = it.charset(charset1)}
			var responseData:String?
			contentEncoding?.let {
				responseData = when{
					l_2.r("gzip", it)->{
 						ZipHelper.decompressForGzip(bufferClone.h(bufferClone.c), HttpContentTypes.getCharsetName(charset1))
					}
					l_2.r("zlib", it)->{
						  ZipHelper.decompressToStringForZlib(bufferClone.h(bufferClone.c), HttpContentTypes.getCharsetName(charset1))
					}
					else->{
						bufferClone.j(bufferClone.c, charset1!!)
					}
				}
				 return responseData
			}
			responseData=bufferClone.j(bufferClone.c, charset1!!)
			return responseData
		}
	}

	}
