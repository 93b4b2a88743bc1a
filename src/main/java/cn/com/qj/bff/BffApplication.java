/*
 * Starts the Spring Boot application and scans for components under both cn.com.qj.bff and
 * cn.com.qj.platform.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"cn.com.qj.bff", "cn.com.qj.platform"})
public class BffApplication {
    public static void main(String[] args) {
        SpringApplication.run(BffApplication.class, args);
    }
}
