<html><body><h1>Error</h1><#list actionErrors as error><pre>${error}</pre></#list></body></html>
