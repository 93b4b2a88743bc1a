/*
 * Base for controller tests: boots the whole application with a mock MVC client and the export
 * directory set to target/export, and offers helpers that post form parameters and read the JSON
 * answer by JsonPath.
 */
package cn.com.qj.bff.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest(properties = "bff.exportDir=target/export")
@AutoConfigureMockMvc
public abstract class JobTest {
    @Autowired
    protected MockMvc mockMvc;

    /**
     * params alternate between name and value, so call(url, "a", "1", "b", "2") sets a=1 and b=2;
     * an odd count throws ArrayIndexOutOfBoundsException at the last name.
     */
    protected String call(MockHttpServletRequestBuilder request, String... params) throws Exception {
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    protected String call(String url, String... params) throws Exception {
        return call(post(url), params);
    }

    protected <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }
}
